// Stand-in for the window info tracker's display callback.
package oe

interface a_2 {
    fun b(target: ig.g_2)
}
