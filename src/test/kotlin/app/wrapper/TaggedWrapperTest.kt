/*
 * Checks under Robolectric that each way of building a TaggedWrapper reaches the stub or value it
 * wraps. Each test builds a wrapper and calls one method, then reads back what the stub recorded
 * in its maps, fields, task or log. The number passed beside the wrapped object differs by case:
 * the same o9.c_2 type is expected to give an events store with 14 and a project id with 2.
 * ShadowLog gathers android.util.Log output per tag, and Robolectric clears it between tests,
 * which the single() checks on logs rely on. The state test also replaces delegate to put the
 * wrapper into a chosen state.
 */
package app.wrapper

import android.content.BroadcastReceiver.PendingResult
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.room.migration.Migration
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseOptions
import com.google.firebase.database.core.Path
import com.google.firebase.database.core.Repo
import com.google.firebase.database.core.view.QuerySpec
import io.ktor.utils.io.c1_2
import java.io.File
import java.io.FileNotFoundException
import java.util.TreeMap
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog
import vc.a0_2
import vc.h1_2
import x.m_2

@RunWith(RobolectricTestRunner::class)
class TaggedWrapperTest {
    /**
     * Pairs each line logged under the tag with its priority, in logging order, so one
     * assertEquals checks both the level and the text.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.type to it.msg }

    @Test
    fun springSettlesEachComponentAtItsTargetAndSoonerWithALargerThreshold() {
        val from = m_2(0f, 10f)
        val to = m_2(100f, -5f)
        val still = m_2(0f, 0f)
        val fine = TaggedWrapper(100f, null)
        // end is the settle time o reports for both components together; the asserts below take it
        // as the moment the motion is over.
        val end = fine.o(from, to, still)
        // At time zero k must give the start values almost exactly, with a tolerance of 1e-4.
        assertArrayEquals(from.a, fine.k(0, from, to, still).a, 1e-4f)
        // At end every component must be within 0.01 of its target: 100 for the first and -5 for
        // the second.
        assertArrayEquals(to.a, fine.k(end, from, to, still).a, 0.01f)
        // The final velocity must be close to rest, within 0.2 per component, even though the
        // second component started moving at 10.
        assertArrayEquals(still.a, fine.e(from, to, still).a, 0.2f)
        // A tolerance of zero means e must equal q evaluated at end, component by component.
        assertArrayEquals(fine.e(from, to, still).a, fine.q(end, from, to, still).a, 0f)
        assertFalse(fine.p())
        val coarse = TaggedWrapper(100f, m_2(1f, 1f))
        // A threshold of 1 per component accepts a larger leftover displacement, so the coarse
        // wrapper must report a strictly shorter time than the null-threshold one.
        assertTrue(coarse.o(from, to, still) < end)
    }

    @Test
    fun migrationsAreKeyedByStartThenEndAndALaterPairReplacesWithAWarning() {
        val wrapper = TaggedWrapper(0)
        val replacement = object : Migration(1, 3) {}
        wrapper.addMigrations(object : Migration(1, 3) {}, object : Migration(1, 2) {}, replacement)
        // delegate must be a map from start version to a TreeMap keyed by end version, so the ends
        // come back sorted as 2, 3 even though 3 was added first.
        val ends = (wrapper.delegate as Map<*, *>)[1] as TreeMap<*, *>
        assertEquals(listOf(2, 3), ends.keys.toList())
        // The third migration repeats the pair 1 to 3, so it must displace the first one and cause
        // exactly one WARN line under ROOM.
        assertSame(replacement, ends[3])
        assertEquals(Log.WARN, logs("ROOM").single().first)
    }

    @Test
    fun corruptionHandlerGivesTheNewData() {
        val produceNewData = { error: t3.b_2 -> "rebuilt after ${error.message}" }
        val wrapper = TaggedWrapper(produceNewData)
        // j must return whatever the handler built from the corruption error, here using its
        // message.
        assertEquals("rebuilt after bad header", wrapper.j(t3.b_2("bad header")))
    }

    @Test
    fun leaseIsTakenOnTheRegistryEntryOfTheHoldersKey() {
        val registry = v5.f_2()
        registry.a["work-1"] = v5.c_2()
        val found = androidx.work.u_2(registry, v5.b_2("work-1"))
        // The lease must hold the very registry entry stored under the id's string, not a copy.
        assertSame(registry.a["work-1"], TaggedWrapper(found, 0).acquireLease()!!.a)
        val missing = androidx.work.u_2(registry, v5.b_2("work-2"))
        // An id with no registry entry must give null instead of a lease.
        assertNull(TaggedWrapper(missing, 0).acquireLease())
        // The holder's flag must be set in both cases, including the one where no entry exists.
        assertTrue(found.g && missing.g)
    }

    @Test
    fun storedStateIsReplacedOnlyByANewerVersionAndFinalStaysFinal() {
        val wrapper = TaggedWrapper(13)
        // Before any update the wrapper must report the shared w1_2.b instance, whose version is
        // -1.
        assertSame(t3.w1_2.b, wrapper.currentState())
        val three = t3.d_2("a", 3)
        wrapper.updateState(three)
        // Version 3 is not newer than version 3, so the first state must stay.
        wrapper.updateState(t3.d_2("b", 3))
        assertSame(three, wrapper.currentState())
        val final = t3.a1_2(5)
        wrapper.updateState(final)
        // Version 9 is newer, yet the a1_2 state must not be replaced.
        wrapper.updateState(t3.d_2("c", 9))
        assertSame(final, wrapper.currentState())
        // With an m1_2 state of version 7 in the delegate, the version-3 state must still replace
        // it, so versions do not decide this case.
        wrapper.delegate = kotlinx.coroutines.flow.MutableStateFlow(t3.m1_2(7))
        wrapper.updateState(three)
        assertSame(three, wrapper.currentState())
        wrapper.delegate = kotlinx.coroutines.flow.MutableStateFlow(object : t3.v1_2(0) {})
        // A state of a v1_2 subclass that none of the known kinds match must make updateState
        // throw jk.o_2.
        assertThrows(jk.o_2::class.java) { wrapper.updateState(three) }
    }

    @Test
    fun definitionsAreAddedOnceByName() {
        val wrapper = TaggedWrapper(11)
        wrapper.addDefinition(c1_2("first"))
        wrapper.addDefinition(c1_2("second"))
        // Names keep insertion order because yj.b_2 stores them in a LinkedHashMap.
        assertEquals(listOf("first", "second"), (wrapper.delegate as yj.b_2).b.keys.toList())
        // yj.b_2.a returns the failure for a repeated name instead of throwing it, yet
        // addDefinition is expected to throw it.
        assertThrows(IllegalArgumentException::class.java) { wrapper.addDefinition(c1_2("first")) }
    }

    @Test
    fun enablingStoresTheFlagUnderTheHoldersKey() {
        val settings = xi.n2_2(xi.o2_2(), "collection")
        TaggedWrapper(settings, 0).setEnabled(true)
        // The flag must land in o2_2's map under n2_2's H, the key given at construction; the
        // second call overwrites it.
        assertEquals(true, settings.c0.a["collection"])
        TaggedWrapper(settings, 0).setEnabled(false)
        assertEquals(false, settings.c0.a["collection"])
    }

    @Test
    fun profileInstallResultsAreLoggedAndSetAsTheResultCode() {
        val receiver = ProfileInstallReceiver()
        // As the installer: an ordered broadcast whose result is pending.
        receiver.setPendingResult(PendingResult(0, null, null, 2, true, false, null, 0, 0))
        val wrapper = TaggedWrapper(receiver, 0)
        // Code 1 without an error must become the receiver's result code and a DEBUG line
        // RESULT_INSTALL_SUCCESS.
        wrapper.c(1, null)
        assertEquals(1, receiver.resultCode)
        val error = java.io.IOException("disk full")
        // Code 7 with an exception must become the result code and an ERROR line
        // RESULT_IO_EXCEPTION that carries the exception as its throwable.
        wrapper.c(7, error)
        assertEquals(7, receiver.resultCode)
        // h must add a DEBUG line DIAGNOSTIC_PROFILE_IS_COMPRESSED after the two result lines.
        wrapper.h()
        assertEquals(
            listOf(Log.DEBUG to "RESULT_INSTALL_SUCCESS", Log.ERROR to "RESULT_IO_EXCEPTION", Log.DEBUG to "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
            logs("ProfileInstaller"),
        )
        assertSame(error, ShadowLog.getLogsForTag("ProfileInstaller")[1].throwable)
    }

    @Test
    fun fileIsOpenedAsAChannelAndAMissingOneThrows() {
        val file = File.createTempFile("wrapper", ".txt").apply { writeText("abc"); deleteOnExit() }
        // The channel must see the three bytes just written; use closes it afterwards.
        TaggedWrapper(file, 0).g().use { assertEquals(3L, it.size()) }
        // A path that does not exist must make g throw FileNotFoundException instead of creating
        // the file.
        assertThrows(FileNotFoundException::class.java) { TaggedWrapper(File("$file.gone"), 0).g() }
    }

    @Test
    fun pickedMenuItemIsHandedToTheToolbarsListener() {
        val toolbar = Toolbar()
        val wrapper = TaggedWrapper(ActionMenuView().apply { y = zb.i_2(toolbar) }, 0)
        // With no listener on the toolbar the picked item must be reported as not handled.
        assertFalse(wrapper.i(m.k_2(), RoboMenuItem(1)))
        toolbar.onMenuItemClickListener = MenuItem.OnMenuItemClickListener { it.itemId == 1 }
        // Once a listener is set, its own answer must come back: true for item id 1 and false for
        // id 2.
        assertTrue(wrapper.i(m.k_2(), RoboMenuItem(1)))
        assertFalse(wrapper.i(m.k_2(), RoboMenuItem(2)))
    }

    @Test
    fun defaultDisplayIsHandedOn() {
        val windowManager = RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java)!!
        var shown: android.view.Display? = null
        TaggedWrapper(windowManager, 0).b { shown = it }
        // Displays are compared by id, because the check is that the callback got the window
        // manager's default display.
        assertEquals(windowManager.defaultDisplay.displayId, shown!!.displayId)
    }

    @Test
    fun loadedAdsAreCachedUnderTheirRequestsKeys() {
        val cache = li.a_2()
        val ads = listOf(ri.c_2(), ri.c_2())
        TaggedWrapper(androidx.fragment.app.c_2(ads[0], ji.c_2("home"), cache), 0).onAdLoaded()
        TaggedWrapper(androidx.fragment.app.c_2(ads[1], ji.c_2("feed"), cache), 0).onAdLoaded()
        // Each ad must land in li.a_2's map under the key of its ji.c_2 request, so two holders
        // sharing one cache fill two entries.
        assertEquals(mapOf("home" to ads[0], "feed" to ads[1]), cache.b)
    }

    @Test
    fun listenTellsItsCompletionListener() {
        val spec = QuerySpec()
        var completed: QuerySpec? = null
        // Only the fourth argument records anything; the spec must reach it before d returns,
        // while the third does nothing.
        TaggedWrapper(Repo(), 0).d(spec, qe.m0_2(), {}, { completed = it })
        assertSame(spec, completed)
    }

    @Test
    fun treeVisitsCountMissingPathsOrMarkOpenQueriesComplete() {
        val counter = TaggedWrapper(te.d_2(mapOf(Path("/a") to "x")), 0)
        // The accumulator 3 must grow to 4 for /b, which the lookup lacks, and must stay 3 for /a,
        // which maps to x.
        assertEquals(listOf(4, 3), listOf(counter.n(Path("/b"), null, 3), counter.n(Path("/a"), null, 3)))
        val store = se.d_2()
        val spec = QuerySpec()
        val queries = mapOf(1 to se.c_2(1, spec, 10, false, true), 2 to se.c_2(2, spec, 20, true, false))
        // With kind 1 the visit must return null and write to the store rather than count.
        assertNull(TaggedWrapper(store, 1).n(Path("/a"), queries, null))
        val marked = store.a.values.single()
        // Only query 1 had d false, so it alone must be saved, with d set to true and a, b, c and
        // e kept; query 2 was already true and must not be written.
        assertEquals(listOf(1L, spec, 10L, true, true), listOf(marked.a, marked.b, marked.c, marked.d, marked.e))
    }

    @Test
    fun providersGiveTheWrappedValueTheEventsStoreOrTheProjectId() {
        val value = mg.u0_2()
        // Kind 1 must wrap what the og.c_2 provider returns in an mg.j0.
        assertSame(value, (TaggedWrapper(og.c_2 { value }, 1).get() as mg.j0).a)
        // With kind 14 the o9.c_2 holds a Context and get must give a t9.k_2 helper; its onCreate
        // builds the events table that the insert needs.
        val db = (TaggedWrapper(o9.c_2(RuntimeEnvironment.getApplication()), 14).get() as t9.k_2).writableDatabase
        db.execSQL("INSERT INTO events (transport_name, timestamp_ms, payload) VALUES (?, ?, ?)", arrayOf("cct", 5L, byteArrayOf(1)))
        db.rawQuery("SELECT transport_name FROM events", null).use { assertTrue(it.moveToFirst()); assertEquals("cct", it.getString(0)) }
        // t9.k_2.d is 1, so the helper must have been opened at version 1.
        assertEquals(t9.k_2.d, db.version)
        // With kind 2 the holder carries FirebaseOptions, and get must return its project id.
        assertEquals("demo-project", TaggedWrapper(o9.c_2(FirebaseOptions("demo-project")), 2).get())
    }

    @Test
    fun callbacksCompleteOrFailTheTask() {
        val done = TaskCompletionSource<String?>()
        TaggedWrapper(done, 0).onSuccess("token")
        // onSuccess must complete the task with the token as its result.
        assertEquals(true to "token", done.task.isSuccessful to done.task.result)
        val failed = TaskCompletionSource<String?>()
        TaggedWrapper(failed, 0).onError("offline")
        // onError must fail the task with an exception whose message is the error text.
        assertEquals(false to "offline", failed.task.isSuccessful to failed.task.exception!!.message)
    }

    @Test
    fun tokenIsPassedOnAndAFailedFetchFailsOpen() {
        val wrapper = TaggedWrapper(android.support.v4.media.session.b_2 { "sent $it" }, 0)
        val ok = TaskCompletionSource<Any?>().apply { setResult("abc") }
        assertEquals("sent abc", wrapper.then(ok.task))
        val failed = TaskCompletionSource<Any?>().apply { setException(Exception("no network")) }
        // A failed task must not stop the call: it still runs with NO_RECAPTCHA as the token, and
        // the failure's message is logged once.
        assertEquals("sent NO_RECAPTCHA", wrapper.then(failed.task))
        assertTrue(logs("RecaptchaCallWrapper").single().second.contains("no network"))
    }

    /**
     * A one-entry bundle whose level=3 pair shows up again in the stored event-params value.
     */
    private val params = Bundle().apply { putString("level", "3") }

    @Test
    fun serviceRecordsErrorsAndClientPostsEventsForTheirApp() {
        val service = vc.h2_2()
        // With a null app id the service must record an _err event of origin auto instead of the
        // given name.
        TaggedWrapper(service).logEvent(params, null, "ignored")
        assertEquals("auto" to "_err", service.a.single().let { it.origin to it.name })
        // A non-null app id on the service must be rejected with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { TaggedWrapper(service).logEvent(params, "app-1", "x") }
        val client = vc.t3_2(h1_2())
        TaggedWrapper(client).logEvent(params, "app-1", "purchase")
        // An empty app id must not record an event; it must log one ERROR line that names the
        // event instead.
        TaggedWrapper(client).logEvent(params, "", "lost")
        assertEquals(listOf("app-1", "purchase", params), client.a.a.single().let { listOf(it.appId, it.name, it.params) })
        assertEquals(listOf(Log.ERROR to "AppId not known when logging event: lost"), logs("Measurement"))
    }

    @Test
    fun eventParamsAreStoredAsAUriAndRefreshedAfterTheConfiguredLimit() {
        val app = h1_2()
        val wrapper = TaggedWrapper(app, 0)
        wrapper.recordEventParams(Bundle(), "app")
        // An empty bundle must store nothing, so no timestamp exists yet.
        assertFalse(wrapper.hasStoredTimestamp())
        wrapper.recordEventParams(params, "")
        // An empty origin must be stored as auto, with the bundle's pairs as the query:
        // auto?level=3.
        assertEquals("auto?level=3", app.e.w.a)
        // Right after storing, the value is younger than any limit, so no refresh is due.
        assertFalse(wrapper.shouldRefresh())
        // Setting the stored time one millisecond further back than the default limit of 3,600,000
        // makes a refresh due.
        app.e.x.g(System.currentTimeMillis() - a0_2.j0.b - 1)
        assertTrue(wrapper.shouldRefresh())
        // g_2.g0 reads the configured value before the default, so a limit of 7,200,000 makes the
        // same stored time not due yet.
        app.d.a[a0_2.j0.a] = 2 * a0_2.j0.b
        assertFalse(wrapper.shouldRefresh())
        val off = h1_2(disabled = true)
        TaggedWrapper(off, 0).recordEventParams(params, "app")
        // An app whose a() is true must leave the stored value null.
        assertNull(off.e.w.a)
    }

    @Test
    fun logBridgePicksTheLoggerByLevelAndFlagsAndForwardsUpToThreeArguments() {
        val bridge = TaggedWrapper(vc.b1_2(h1_2()))
        // Level 1 must give VERBOSE, 3 and an unknown level such as 9 give INFO, and 4 gives
        // DEBUG, whatever the flags.
        bridge.zza(1, "m", listOf<Any>(), false, false)
        // Levels 2 and 5 give ERROR and WARN; within them primary picks the Service logger even
        // when secondary is also set, secondary alone the plain one, and neither the Internal one.
        bridge.zza(2, "g", listOf(1), true, true)
        bridge.zza(2, "h", listOf(1, 2), false, false)
        bridge.zza(2, "f", listOf(1, 2, 3), false, true)
        // Four arguments are more than any p0_2 method takes, and the expected line is the bare
        // message with none of them.
        bridge.zza(3, "l", listOf(1, 2, 3, 4), true, false)
        bridge.zza(4, "n", listOf<Any>(), false, false)
        bridge.zza(5, "j", listOf<Any>(), true, false)
        bridge.zza(5, "k", listOf<Any>(), false, false)
        bridge.zza(5, "i", listOf<Any>(), false, true)
        bridge.zza(9, "l", listOf<Any>(), false, false)
        assertEquals(
            listOf(
                Log.VERBOSE to "m", Log.ERROR to "Service g: 1", Log.ERROR to "Internal h: 1, 2", Log.ERROR to "f: 1, 2, 3", Log.INFO to "l",
                Log.DEBUG to "n", Log.WARN to "Service j", Log.WARN to "Internal k", Log.WARN to "i", Log.INFO to "l",
            ),
            logs("Measurement"),
        )
    }

    @Test
    fun consentComesFromASingleCharacterOnly() {
        // The consent wrapper must carry kind 19.
        assertEquals(19, TaggedWrapper.ofChar("1").kind)
        val states = listOf("1", "0", "", "10").map { TaggedWrapper.ofChar(it).delegate }
        // Only one-character strings count: the empty string and 10 must both give UNINITIALIZED,
        // while 1 and 0 give GRANTED and DENIED.
        assertEquals(listOf(vc.p1_2.GRANTED, vc.p1_2.DENIED, vc.p1_2.UNINITIALIZED, vc.p1_2.UNINITIALIZED), states)
    }
}
