// Stand-in for the animation core's vectorized spring: each component runs through its own spring.
package i8

import x.m_2
import x.n_2

class a_2(private val spec: n_2) {
    fun o(initialValue: m_2, targetValue: m_2, initialVelocity: m_2): Long =
        initialValue.a.indices.maxOf { spec.get(it).duration(initialValue.a[it], targetValue.a[it], initialVelocity.a[it]) }

    fun k(time: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2) =
        m_2(*FloatArray(initialValue.a.size) { spec.get(it).value(time, initialValue.a[it], targetValue.a[it], initialVelocity.a[it]) })

    fun q(time: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2) =
        m_2(*FloatArray(initialValue.a.size) { spec.get(it).velocity(time, initialValue.a[it], targetValue.a[it], initialVelocity.a[it]) })

    fun e(initialValue: m_2, targetValue: m_2, initialVelocity: m_2) =
        q(o(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity)
}
