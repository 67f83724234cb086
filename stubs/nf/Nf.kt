// Stand-in for the animation core's spring spec: one spring for every component.
package nf

import x.n_2
import x.w_2

class q_2(private val stiffness: Float) : n_2 {
    override fun get(index: Int) = w_2(stiffness, 0.01f)
}
