// Stand-in for the Realtime Database's listen provider, tags and completion listeners.
package qe

import com.google.firebase.database.core.view.QuerySpec

interface k0_2 {
    fun d(spec: QuerySpec, tag: m0_2, hash: t0_2, onComplete: t0_2)
    fun f(spec: QuerySpec)
}

class m0_2

fun interface t0_2 {
    fun a(spec: QuerySpec)
}

class q_2(provider: k0_2, private val spec: QuerySpec, private val onComplete: t0_2) : Runnable {
    override fun run() = onComplete.a(spec)
}
