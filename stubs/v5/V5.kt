// Stand-in for WorkManager's work ids, registry and its entries.
package v5

class b_2(val a: String)

class c_2

class f_2 {
    val a = HashMap<String, c_2>()

    fun h(key: String) = a[key]
}
