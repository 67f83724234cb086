// Plain stand-in for the holder of a loading ad: the ad b, its request c and the cache d.
package androidx.fragment.app

class c_2(val b: Any?, val c: Any?, val d: Any?)
