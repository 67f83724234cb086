// Stand-in for WorkManager's holder of a work item: the registry e, the item's id c and its flag.
package androidx.work

class u_2(val e: Any, val c: Any) {
    var g = false

    fun h(flag: Boolean) {
        g = flag
    }
}
