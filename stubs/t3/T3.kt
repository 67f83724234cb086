// Stand-in for DataStore's corruption handling and its states.
package t3

import java.io.IOException

class b_2(message: String) : IOException(message)

interface c_2 {
    fun j(error: b_2): Any?
}

abstract class v1_2(val a: Int)

class m1_2(a: Int) : v1_2(a)

class w1_2 private constructor() : v1_2(-1) {
    companion object {
        @JvmField
        val b = w1_2()
    }
}

class d_2(val b: Any?, a: Int) : v1_2(a)

class a1_2(a: Int) : v1_2(a)
