// Stand-in for kotlinx.coroutines' state flow.
package il

import java.util.concurrent.atomic.AtomicReference

object e1_2 {
    @JvmStatic
    fun c(value: Any?) = r1_2(value)
}

class r1_2(value: Any?) {
    private val ref = AtomicReference(value)

    val value: Any? get() = ref.get()

    fun i(expect: Any?, update: Any?) = ref.compareAndSet(expect, update)
}
