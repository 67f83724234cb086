// Stand-in for the transport runtime's providers and the value one holds.
package o9

interface b_2 {
    fun get(): Any?
}

class c_2(val b: Any?)
