/*
 * Adapts one held object, `delegate`, to many interfaces at once, with `kind` recording which
 * constructor or role was chosen. Each interface method casts `delegate` to the type it needs and
 * forwards to it, so a caller may only use the methods that match how the instance was built; any
 * other call fails on the cast. Only `get`, `n`, `logEvent` and the one-argument constructor
 * branch on `kind`. Mutable state lives only in the delegate, such as a MutableStateFlow changed
 * by compare-and-set or a LinkedHashMap of Room migrations.
 */
package app.wrapper

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.o0_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.room.migration.Migration
import androidx.work.u_2

import com.google.android.gms.common.internal.a0_2
import com.google.android.gms.internal.measurement.zzr
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseOptions
import com.google.firebase.database.core.Path
import com.google.firebase.database.core.Repo
import com.google.firebase.database.core.view.QuerySpec
import com.google.firebase.installations.internal.FidListenerHandle

import io.ktor.utils.io.c1_2

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.Serializable
import java.nio.channels.FileChannel
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

import jk.o_2

import kotlinx.coroutines.flow.MutableStateFlow

import l0.q0_2

import m.k_2

import mg.j0
import mg.u0_2

import nf.q_2

import ob.n_2

import qe.k0_2
import qe.m0_2
import qe.t0_2

import t3.a1_2
import t3.m1_2
import t3.v1_2
import t3.w1_2

import vc.b1_2
import vc.h1_2
import vc.h2_2
import vc.p0_2
import vc.p1_2
import vc.s1_2
import vc.t3_2

import x.m_2
import x.v0_2

import xi.n2_2
import xi.u2_2

class TaggedWrapper : 
    te.c_2,
    og.b_2,
    m.i_2,
    n_2,
    oe.a_2,
    org.chromium.net.c_2,
    p4.b_2,
    ji.b_2,
    k0_2,
    o9.b_2,
    uf.b_2,
    t3.c_2,
    zzr,
    v0_2,
    Continuation<Any?, Any?>,
    u2_2,
    FidListenerHandle {

    /**
     * Fixed at construction; it decides the branch taken in get(), n() and logEvent(), and the
     * delegate that the one-argument constructor creates.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped target of every forwarding method. The (kind, flag) constructor never assigns it, so
     * it stays null there.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Builds kind 24. With a vector, c5.h_2 receives both the value and the vector; without one,
     * q_2 receives the value alone. Either result is wrapped in i8.a_2, which e, k, o and q
     * forward to unchanged.
     */
    constructor(value: Float, vector: m_2?) {
        kind = 24
        val spec: x.n_2 = if (vector != null) c5.h_2(value, vector) else q_2(value)
        delegate = i8.a_2(spec)
    }

    /**
     * Kind 11 gets a yj.b_2 for addDefinition. Kind 13 gets a MutableStateFlow starting at w1_2.b
     * for currentState and updateState. Every other kind gets an empty LinkedHashMap for
     * addMigrations.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> delegate = yj.b_2()
            13 -> delegate = MutableStateFlow(w1_2.b)
            else -> delegate = LinkedHashMap<Any?, Any?>()
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 16; j() invokes this function with its error argument.
     */
    constructor(produceNewData: Function1<*, *>) {
        kind = 16
        delegate = produceNewData
    }

    /**
     * Kind 20, read by zza. The requireNonNull calls here and in the next two constructors throw
     * before storing, so kinds 20 to 22 never hold a null delegate.
     */
    constructor(service: b1_2?) {
        kind = 20
        Objects.requireNonNull(service)
        delegate = service
    }

    /**
     * Kind 21, used by the first branch of logEvent.
     */
    constructor(service: h2_2?) {
        kind = 21
        Objects.requireNonNull(service)
        delegate = service
    }

    /**
     * Kind 22, used by the else branch of logEvent.
     */
    constructor(client: t3_2?) {
        kind = 22
        Objects.requireNonNull(client)
        delegate = client
    }

    /**
     * Calls h1_2.h on the preferences object before reading its x value. A stored 0 counts as no
     * timestamp, so only a positive value returns true.
     */
    fun hasStoredTimestamp(): Boolean {
        val app = delegate as h1_2
        h1_2.h(app.e)
        return app.e.x.f() > 0L
    }

    override fun a(menu: k_2) {}

    override fun b(target: ig.g_2) {
        target.c((delegate as WindowManager).defaultDisplay)
    }

    /**
     * Codes not listed, such as 0 or 9, leave the name empty. They are still logged, and the code
     * is still passed to the receiver.
     */
    override fun c(code: Int, serializable: Serializable?) {
        var result = ""
        when (code) {
            1 ->                 result = "RESULT_INSTALL_SUCCESS"
            2 ->                 result = "RESULT_ALREADY_INSTALLED"
            3 ->                 result = "RESULT_UNSUPPORTED_ART_VERSION"
            4 ->                 result = "RESULT_NOT_WRITABLE"
            5 ->                 result = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 ->                 result = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 ->                 result = "RESULT_IO_EXCEPTION"
            8 ->                 result = "RESULT_PARSE_EXCEPTION"
            10 -> result = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> result = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Codes 6, 7 and 8 are errors and are logged with serializable, cast to Throwable, as the
        // cause. All other codes are logged at debug level.
        if (code == 8 || code == 7 || code == 6) {
            Log.e("ProfileInstaller", result, serializable as Throwable?)
        } else {
            Log.d("ProfileInstaller", result)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Wraps this wrapper, the query and onComplete in a qe.q_2 and queues it on the Repo; tag and
     * hash are not used.
     */
    override fun d(spec: QuerySpec, tag: m0_2, hash: t0_2, onComplete: t0_2) {
        val listener = qe.q_2(this, spec, onComplete)
        (delegate as Repo).q(listener)
    }

    override fun e(initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2 {
        return (delegate as i8.a_2).e(initialValue, targetValue, initialVelocity)
    }

    override fun f(spec: QuerySpec) {}

    @Throws(FileNotFoundException::class)
    override fun g(): FileChannel {
        // Opens a new stream on the delegate file for each call, so a missing file throws
        // FileNotFoundException here.
        return FileInputStream(delegate as File).channel
    }

    /**
     * Kind 1 wraps the og.c_2 result in j0. Kind 14 builds a t9.k_2 from the context and the
     * events name. Every other kind reads projectId from the FirebaseOptions held in o9.c_2.b.
     */
    override fun get(): Any? {
        return when (kind){
            1 -> j0((delegate as og.c_2).get() as u0_2)
            14 -> t9.k_2((delegate as o9.c_2).b as Context,
                "com.google.android.datatransport.events",
                t9.k_2.d
            )
            else -> ((delegate as o9.c_2).b as FirebaseOptions).projectId
        }
    }

    override fun h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun i(menu: k_2, item: MenuItem): Boolean {
        // Returns false when the menu view has no callback set in y.
        val callback = (delegate as ActionMenuView).y
        if (callback != null) {
            val listener = ((callback as zb.i_2).b as Toolbar).onMenuItemClickListener
            // The toolbar's menu item listener decides; without one the item is not handled.
            if (listener != null) return listener.onMenuItemClick(item)
        }
        return false
    }

    override fun j(error: t3.b_2): Any? {
        return (delegate as Function1<t3.b_2, Any?>).invoke(error)
    }

    override fun k(time: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2 {
        return (delegate as i8.a_2).k(time, initialValue, targetValue, initialVelocity)
    }

    override fun l() {}

    /**
     * Example: adding 1→2, 1→3 and then another 1→2 leaves {1: {2: last 1→2, 3: 1→3}} and logs one
     * warning. An empty vararg leaves the map unchanged.
     */
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val migrationsByStart = delegate as LinkedHashMap<Int, TreeMap<Int, Migration>>
            // Migrations are keyed by start version, then end version. The TreeMap keeps end
            // versions sorted, and a later migration with the same pair replaces the earlier one
            // after a warning.
            var migrationsByEnd = migrationsByStart[migration.startVersion]
            // The inner map is created the first time a start version appears.
            if (migrationsByEnd == null) {
                migrationsByEnd = TreeMap()
                migrationsByStart[migration.startVersion] = migrationsByEnd
            }
            if (migrationsByEnd.containsKey(migration.endVersion)) {
                Log.w("ROOM", "Overriding migration ${migrationsByEnd[migration.endVersion]} with $migration")
            }
            migrationsByEnd[migration.endVersion] = migration
        }
    }

    override fun n(path: Path, nodeValue: Any?, accumulator: Any?): Any? {
        when (kind) {
            // Counts the paths for which te.d_2.l returns null. An accumulator of 2 and a null
            // lookup give 3; a non-null lookup returns 2 unchanged.
            0 -> {
                val count = accumulator as Int
                return if ((delegate as te.d_2).l(path) == null) {
                    count + 1
                } else count
            }
            else -> {
                // Each se.c_2 whose d is false is passed to se.d_2.f again as a copy with d set to
                // true. Entries already true are skipped.
                val map = nodeValue as Map<*, *>
                for (entry in map.entries) {
                    val value = entry.value as se.c_2
                    if (!value.d) {
                        (delegate as se.d_2).f(se.c_2(value.a, value.b, value.c, true, value.e))
                    }
                }
            }
        }
        // Every kind other than 0 returns null.
        return null
    }

    override fun o(initialValue: m_2, targetValue: m_2, initialVelocity: m_2): Long {
        return (delegate as i8.a_2).o(initialValue, targetValue, initialVelocity)
    }

    /**
     * Stores b in the ConcurrentHashMap held by d, keyed by c.a. A later load with the same key
     * replaces the earlier value, and ConcurrentHashMap rejects a null key or value.
     */
    override fun onAdLoaded() {
        (delegate as androidx.fragment.app.c_2).run {
            ((d as li.a_2).b as ConcurrentHashMap<Any, Any>).put(
                (c as ji.c_2).a,
                b as ri.c_2
            )
        }
    }

    /**
     * Fails the task with the message wrapped in an Exception. This and onSuccess throw if the
     * task is already complete.
     */
    override fun onError(message: String?) {
        (delegate as TaskCompletionSource<*>).setException(Exception(message))
    }

    override fun onSuccess(result: String?) {
        (delegate as TaskCompletionSource<String?>).setResult(result)
    }

    override fun p(): Boolean {
        return false
    }

    override fun q(time: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2 {
        return (delegate as i8.a_2).q(time, initialValue, targetValue, initialVelocity)
    }

    /**
     * Calls holder.h(true) and the lookup in one critical section on the lock. A null lookup
     * returns null; otherwise the entry is wrapped in dm.h_2.
     */
    fun acquireLease(): dm.h_2? {
        val holder = delegate as u_2
        val lock = holder.e as v5.f_2
        val entry: v5.c_2? = synchronized(lock) {
            holder.h(true)
            lock.h((holder.c as v5.b_2).a)
        }
        if (entry != null) {
            return dm.h_2(entry)
        }
        return null
    }

    /**
     * Throws on the cast if the flow holds anything other than a v1_2.
     */
    fun currentState(): v1_2 {
        return (delegate as MutableStateFlow<*>).value as v1_2
    }

    fun addDefinition(definition: c1_2) {
        q0_2.f((delegate as yj.b_2).a(definition))
    }

    /**
     * On failure, error is passed to a0_2.h and logged. T then receives the string "NO_RECAPTCHA"
     * in place of a token; on success it receives the task's result string.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            val error = task.exception
            a0_2.h(error)
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " + error?.message + "\n\n Failing open with a fake token.",
            )
            return (delegate as android.support.v4.media.session.b_2).T("NO_RECAPTCHA")
        }
        return (delegate as android.support.v4.media.session.b_2).T(task.result as String)
    }

    fun setEnabled(enabled: Boolean) {
        (delegate as n2_2).let { it.c0.W(it.H, enabled) }
    }

    // Replaces the current state unless it is final or already holds a newer version.
    fun updateState(newState: v1_2) {
        var currentState: Any?
        var stateFlow: MutableStateFlow<Any?>
        var nextState: v1_2
        // Compare-and-set retry loop: each pass rereads the value, and the loop only exits once
        // compareAndSet(current, next) succeeds, so a concurrent writer forces a retry instead
        // of being overwritten.
        do {
            stateFlow = delegate as MutableStateFlow<Any?>
            currentState = stateFlow.value
            nextState = currentState as v1_2
            // m1_2 and w1_2.b are always replaced. A t3.d_2 is replaced only by a strictly
            // higher a: with current a = 3, new a = 5 replaces it and new a = 3 keeps it. An a1_2
            // is kept as is. Any other state throws o_2(0).
            if (nextState !is m1_2 && nextState != w1_2.b) {
                if (nextState !is t3.d_2) {
                    if (nextState !is a1_2) {
                        throw o_2(0)
                    }
                    // In a do-while loop, continue jumps to the condition, so
                    // compareAndSet(current, current) runs. It succeeds when nothing changed,
                    // which ends the loop with the state kept.
                    continue
                }
                if (newState.a <= nextState.a) {
                    continue
                }
            }
            nextState = newState
        } while (!stateFlow.compareAndSet(currentState, nextState))
    }

    /**
     * Kind 21 rejects a non-empty appId and records an "_err" event with origin "auto", stamped
     * with the current time; name is not used there. In other kinds, an empty appId only writes a
     * message to the client's log, if it has one, and no event is posted. Otherwise an o0_2 task
     * is handed to client.f().i0.
     */
    fun logEvent(bundle: Bundle?, appId: String?, name: String?) {
        when (kind) {
            21 -> {
                val service = delegate as h2_2
                if (!TextUtils.isEmpty(appId)) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                service.e0("auto", "_err", bundle, true, true, System.currentTimeMillis())
            }
            else -> {
                val client = delegate as t3_2
                if (TextUtils.isEmpty(appId)) {
                    val app = client.l
                    if (app != null) {
                        val log = app.f
                        h1_2.l(log)
                        log.f.b("AppId not known when logging event", name)
                    }
                } else {
                    client.f().i0(o0_2(this, appId, name, bundle))
                }
            }
        }

    }

    /**
     * Does nothing when app.a() is true. A non-empty bundle becomes a URI whose path is origin, or
     * "auto" when origin is empty, with one query parameter per key. For example, origin "" and
     * {k: "v"} give "auto?k=v". origin!! throws on null only when the bundle is non-empty.
     */
    fun recordEventParams(bundle: Bundle, origin: String?) {
        val app = delegate as h1_2
        h1_2.l(app.g)
        app.g.Z()
        if (!app.a()) {
            var uriString: String? = null
            if (!bundle.isEmpty) {
                val path = if (origin!!.isEmpty()) "auto" else origin
                val uri = Uri.Builder()
                uri.path(path)
                for (key in bundle.keySet()) {
                    uri.appendQueryParameter(key, bundle.getString(key))
                }
                uriString = uri.build().toString()
            }
            // Stores the URI and the current time; that time is the value hasStoredTimestamp and
            // shouldRefresh read.
            if (!TextUtils.isEmpty(uriString)) {
                val prefs = app.e
                h1_2.h(prefs)
                prefs.w.p(uriString)
                prefs.x.g(System.currentTimeMillis())
            }
        }
    }

    fun shouldRefresh(): Boolean {
        if (hasStoredTimestamp()) {
            val app = delegate as h1_2
            val currentTimeMillis = System.currentTimeMillis()
            val prefs = app.e
            h1_2.h(prefs)
            // Example: stored 1000, now 5000 and interval 3000 give 4000 > 3000, so true. An
            // elapsed time exactly equal to the interval returns false.
            if (currentTimeMillis - prefs.x.f() > app.d.g0(null, vc.a0_2.j0)) {
                return true
            }
        }
        return false
    }

    // Picks the logger for the level and flags, then logs the message with up to three arguments.
    override fun zza(level: Int, message: String?, args: List<*>, primary: Boolean, secondary: Boolean) {
        val log = ((delegate as b1_2).a_4 as h1_2).f
        h1_2.l(log)
        // The level is shifted by one. Level 1 picks m, 2 picks g, h or f, 4 picks n and 5 picks
        // j, k or i; level 3 and all others pick l. primary wins; otherwise a false secondary
        // picks h or k, and a true one picks f or i.
        val logger: p0_2 = when (level - 1) {
            0 -> log.m
            1 -> if (primary) log.g else if (!secondary) log.h else log.f
            3 -> log.n
            4 -> if (primary) log.j else if (!secondary) log.k else log.i
            else -> log.l
        }
        // With no arguments, or more than three, only the message is logged and the arguments are
        // dropped.
        when (args.size) {
            1 -> logger.b(message, args[0])
            2 -> logger.c(message, args[0], args[1])
            3 -> logger.d(message, args[0], args[1], args[2])
            else -> logger.a(message)
        }
    }

    companion object {
        @JvmStatic
        fun ofChar(value: String?): TaggedWrapper {
            return TaggedWrapper(if (value.isNullOrEmpty() || value.length > 1)
                p1_2.UNINITIALIZED
            else
                s1_2.e(value[0]), 19)

        }
    }
}
