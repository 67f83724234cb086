// Stand-in for the component runtime's providers.
package og

interface b_2 {
    fun get(): Any?
}

fun interface c_2 : b_2
