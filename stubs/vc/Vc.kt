// Stand-in for the measurement SDK's app, service, client, config, prefs, log, worker and consent.
package vc

import android.os.Bundle
import android.util.Log

// A config key with its default.
class a0_2(val a: String, val b: Long) {
    companion object {
        @JvmField
        val j0 = a0_2("event_params_refresh_ms", 3_600_000L)
    }
}

class g_2 {
    val a = HashMap<String, Long>()

    fun g0(appId: String?, key: a0_2) = a[key.a] ?: key.b
}

class k1_2 {
    var a: String? = null

    fun p(value: String?) {
        a = value
    }
}

class j1_2 {
    private var a = 0L

    fun f() = a

    fun g(value: Long) {
        a = value
    }
}

class l1_2 {
    val w = k1_2()
    val x = j1_2()
}

// Writes to android.util.Log at its priority, with its label before the message.
class p0_2(private val priority: Int, private val label: String) {
    private fun log(msg: String?, vararg args: Any?) {
        Log.println(priority, "Measurement", label + msg + args.joinToString(", ", if (args.isEmpty()) "" else ": "))
    }

    fun a(msg: String?) = log(msg)

    fun b(msg: String?, x: Any?) = log(msg, x)

    fun c(msg: String?, x: Any?, y: Any?) = log(msg, x, y)

    fun d(msg: String?, x: Any?, y: Any?, z: Any?) = log(msg, x, y, z)
}

class q0_2 {
    val f = p0_2(Log.ERROR, "")
    val g = p0_2(Log.ERROR, "Service ")
    val h = p0_2(Log.ERROR, "Internal ")
    val i = p0_2(Log.WARN, "")
    val j = p0_2(Log.WARN, "Service ")
    val k = p0_2(Log.WARN, "Internal ")
    val l = p0_2(Log.INFO, "")
    val m = p0_2(Log.VERBOSE, "")
    val n = p0_2(Log.DEBUG, "")
}

// Runs each task at once on the calling thread, so every caller is on the worker.
class w1_2 {
    fun Z() {}

    fun i0(r: Runnable) = r.run()
}

// The app; a() is true when it stores nothing.
class h1_2(private val disabled: Boolean = false) {
    val d = g_2()
    val e = l1_2()
    val f = q0_2()
    val g = w1_2()

    fun a() = disabled

    companion object {
        @JvmStatic
        fun h(c: Any?) = l(c)

        @JvmStatic
        fun l(c: Any?) {
            checkNotNull(c) { "Component not created" }
        }
    }
}

class b1_2(val a_4: Any?)

data class e2_2(val appId: String?, val origin: String, val name: String?, val params: Bundle?, val time: Long)

class h2_2 {
    val a = ArrayList<e2_2>()

    fun e0(origin: String, name: String?, bundle: Bundle?, b: Boolean, c: Boolean, time: Long, appId: String? = null) {
        a.add(e2_2(appId, origin, name, bundle, time))
    }
}

class t3_2(val l: h1_2?) {
    val a = h2_2()
    private val b = w1_2()

    fun f() = b
}

enum class p1_2 { UNINITIALIZED, POLICY, DENIED, GRANTED }

object s1_2 {
    @JvmStatic
    fun e(c: Char) = p1_2.entries.getOrElse("-+01".indexOf(c)) { p1_2.UNINITIALIZED }
}
