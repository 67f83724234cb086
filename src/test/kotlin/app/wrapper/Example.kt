/*
 * Prints three results an app would read through TaggedWrapper: a spring's settling time, a stored
 * state's version and the consent value for '1'.
 */
package app.wrapper

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import x.m_2

// Not a test: the README's example, run alone with -Dtest=Example. It uses wrappers as an app would.
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val spring = TaggedWrapper(200f, null)
        println("A spring from 0 to 1 settles after ${spring.o(m_2(0f), m_2(1f), m_2(0f)) / 1_000_000} ms")
        val state = TaggedWrapper(13)
        // The initial state has version -1, so this version-1 state replaces it and 1 is printed.
        state.updateState(t3.d_2("saved", 1))
        println("Stored state: version ${state.currentState().a}")
        println("Consent from '1': ${TaggedWrapper.ofChar("1").delegate}")
    }
}
