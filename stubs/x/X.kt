// Stand-in for the animation core's float vectors, per-component specs and vectorized animation spec.
package x

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.sqrt

class m_2(vararg val a: Float)

fun interface n_2 {
    fun get(index: Int): w_2
}

// One critically damped spring of unit mass; times are in nanoseconds.
class w_2(stiffness: Float, private val threshold: Float) {
    private val w = sqrt(stiffness.toDouble())

    private fun displacement(seconds: Double, c1: Double, c2: Double) = (c1 + c2 * seconds) * exp(-w * seconds)

    fun value(time: Long, initial: Float, target: Float, velocity: Float): Float {
        val c1 = (initial - target).toDouble()
        return (target + displacement(time / 1e9, c1, velocity + w * c1)).toFloat()
    }

    fun velocity(time: Long, initial: Float, target: Float, velocity: Float): Float {
        val t = time / 1e9
        val c1 = (initial - target).toDouble()
        val c2 = velocity + w * c1
        return ((c2 - w * (c1 + c2 * t)) * exp(-w * t)).toFloat()
    }

    // Past its one extremum the displacement only shrinks, so the first millisecond after it
    // within the threshold is where the spring settles.
    fun duration(initial: Float, target: Float, velocity: Float): Long {
        val c1 = (initial - target).toDouble()
        val c2 = velocity + w * c1
        val extremum = if (c2 == 0.0) 0.0 else 1 / w - c1 / c2
        var ms = 0L
        while (ms / 1e3 < extremum || abs(displacement(ms / 1e3, c1, c2)) > threshold) ms++
        return ms * 1_000_000
    }
}

interface v0_2 {
    fun e(initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2
    fun k(time: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2
    fun o(initialValue: m_2, targetValue: m_2, initialVelocity: m_2): Long
    fun p(): Boolean
    fun q(time: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2
}
