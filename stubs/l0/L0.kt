// Stand-in for Kotlin's result check.
package l0

object q0_2 {
    @JvmStatic
    fun f(result: Any?) {
        if (result is Throwable) throw result
    }
}
