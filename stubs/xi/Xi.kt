// Stand-in for a settings holder, its store and a marker interface.
package xi

class n2_2(val c0: o2_2, val H: String)

class o2_2 {
    val a = HashMap<String, Boolean>()

    fun W(key: String, value: Boolean) {
        a[key] = value
    }
}

interface u2_2
