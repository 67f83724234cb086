// Plain stand-in for the ads SDK's load callback and ad request; ads are not rebuilt.
package ji

interface b_2 {
    fun onAdLoaded()
}

class c_2(val a: Any)
