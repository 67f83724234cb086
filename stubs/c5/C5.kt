// Stand-in for the animation core's spring spec whose visibility threshold is a vector.
package c5

import x.m_2
import x.n_2
import x.w_2

class h_2(private val stiffness: Float, private val threshold: m_2) : n_2 {
    override fun get(index: Int) = w_2(stiffness, threshold.a[index])
}
