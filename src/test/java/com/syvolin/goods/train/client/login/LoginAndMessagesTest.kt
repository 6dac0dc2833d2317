/*
 * Runs the login and messages screens under Robolectric and reads StandIn.backend (SMS codes,
 * devices, tables, orders, uploads, documents) to check what the screens sent. Each test builds
 * its activities, clicks views directly, then calls StandIn.settle so replies arrive before it
 * asserts on Config, toasts, started intents or backend records. Tests that need a session call
 * StandIn.login instead of walking the login flow. The last three call
 * BaseRepository.executeReqWithFlow directly with hand-built BaseResp values, to check how
 * response codes and empty data are routed.
 */
package com.syvolin.goods.train.client.login

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.StandInRule
import com.syvolin.goods.train.client.base.BaseRepository
import com.syvolin.goods.train.client.base.BaseResp
import com.syvolin.goods.train.client.network.StateLiveData
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.PreferencesUtils
import com.syvolin.goods.train.client.ui.home.ArchivesAty
import com.syvolin.goods.train.client.ui.home.ArchivesDetailAty
import com.syvolin.goods.train.client.ui.home.ShowPDFActivity
import com.syvolin.goods.train.client.ui.login.LogInActivity
import com.syvolin.goods.train.client.ui.message.SystemTongZhiActivity
import android.Manifest
import android.app.Activity
import android.content.Intent
import com.syvolin.goods.train.client.tools.FileTools
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginAndMessagesTest {
    /**
     * JUnit applies StandInRule around each test method.
     */
    @get:Rule
    val standIn = StandInRule()

    /**
     * Fills the phone, ticks the privacy box before asking for the code, and settles so that the
     * code request has reached the backend and lastSmsCode can return it.
     */
    private fun loginScreen(phone: String): LogInActivity {
        val activity = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        activity.binding.phone.setText(phone)
        activity.binding.privacyCb.isChecked = true
        activity.binding.getCaptcha.performClick()
        StandIn.settle(1500)
        return activity
    }

    private fun clickItem(rv: RecyclerView, position: Int, id: Int) {
        // measure(0, 0) is unspecified; the layout at 1080x1920 creates holders only for the rows
        // that fit, and findViewHolderForAdapterPosition returns null for any other position,
        // which the !! turns into a failure. An id of 0 clicks the row itself.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        val view = rv.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) view else view.findViewById<View>(id)).performClick()
    }

    private fun confirmDialog() {
        // Clicks right_tv on whichever dialog was shown last, so it must be called right after the
        // tap that opens the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.right_tv).performClick()
    }

    @Test
    fun j82_loginWithTheSmsCode() {
        val activity = loginScreen("13800000003")
        val code = StandIn.backend.lastSmsCode("13800000003")
        assertEquals(6, code.length)
        activity.binding.codeEdit.setText(code)
        activity.binding.loginInTv.performClick()
        StandIn.settle(1500)

        // The asserted user id is the one the backend holds for this phone, and a finishing
        // activity shows the login screen closed itself.
        assertTrue(Config.isLogin())
        assertEquals("13800000003", Config.phone)
        assertEquals("1003", Config.userId)
        assertTrue(activity.isFinishing)
        // Later login-only calls carry the token: the system notifications answer.
        val notices = Robolectric.buildActivity(SystemTongZhiActivity::class.java).setup().get()
        StandIn.settle(1500)
        assertTrue(StandIn.texts(notices.window.decorView).any { it.contains("系统升级通知") })
    }

    @Test
    fun j82_aWrongCodeIsRefused() {
        val activity = loginScreen("13800000003")
        // Guarantees a mismatch: if the sent code happens to be 000000, the test uses 111111
        // instead.
        val wrong = if (StandIn.backend.lastSmsCode("13800000003") == "000000") "111111" else "000000"
        activity.binding.codeEdit.setText(wrong)
        activity.binding.loginInTv.performClick()
        StandIn.settle(1500)

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(Config.isLogin())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun j82_anEmptyCodeSendsNoLogin() {
        val activity = loginScreen("13800000003")
        activity.binding.loginInTv.performClick()
        StandIn.settle(1000)

        // With the code field empty, the login button keeps half alpha, and the unchanged session
        // and unfinished screen show that no login went through.
        assertEquals(0.5f, activity.binding.loginInTv.alpha)
        assertFalse(Config.isLogin())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun j02_theStartAndTheLoginRegisterTheDevice() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        StandIn.settle(1500)
        // The start is expected to register the device with an empty userId; after login, a
        // registration carrying 1003 is expected as well, and any() lets both records coexist.
        assertTrue(StandIn.backend.devices().any { it.get("userId").asString == "" })

        val activity = loginScreen("13800000003")
        activity.binding.codeEdit.setText(StandIn.backend.lastSmsCode("13800000003"))
        activity.binding.loginInTv.performClick()
        StandIn.settle(1500)
        assertTrue(StandIn.backend.devices().any { it.get("userId").asString == "1003" })
    }

    @Test
    fun j85_aMessageIsMarkedReadAndOpensTheArchive() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StandIn.login()
        // Selecting the tab item switches the bottom navigation to the messages page, whose list
        // the settle lets load.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_news
        StandIn.settle(2000)
        val rv = main.findViewById<RecyclerView>(R.id.massage_rv)
        assertTrue(rv.adapter!!.itemCount > 0)

        clickItem(rv, 0, R.id.messageLL)
        StandIn.settle(1000)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ArchivesAty::class.java.name, next.component!!.className)
        // The backend keeps isRead as the string "1", so the check compares strings, not numbers.
        assertTrue(StandIn.backend.table("messages").any { it.get("isRead").asString == "1" })
    }

    @Test
    fun j86_anArchiveRequestsARenewal() {
        StandIn.login()
        val intent = Intent(RuntimeEnvironment.getApplication(), ArchivesAty::class.java)
            .putExtra("type", "1").putExtra("carId", "1").putExtra("carNumber", "冀A12345")
        val activity = Robolectric.buildActivity(ArchivesAty::class.java, intent).setup().get()
        StandIn.settle(2000)
        val rv = activity.findViewById<RecyclerView>(R.id.archives_ins_rv)
        assertTrue(rv.adapter!!.itemCount > 0)
        // Counted before the tap, so the check is relative to whatever orders the backend already
        // holds.
        val before = StandIn.backend.serviceOrders().size

        clickItem(rv, 0, R.id.x_j_tv)
        confirmDialog()
        StandIn.settle(1500)
        assertEquals(before + 1, StandIn.backend.serviceOrders().size)
    }

    @Test
    fun j87_archiveDocumentsAreShownOpenedAndDeleted() {
        StandIn.login()
        val intent = Intent(RuntimeEnvironment.getApplication(), ArchivesDetailAty::class.java)
            .putExtra("id", "11").putExtra("isIns", true)
        val activity = Robolectric.buildActivity(ArchivesDetailAty::class.java, intent).setup().get()
        StandIn.settle(1500)
        val rv = activity.findViewById<RecyclerView>(R.id.archives_rv)
        // Archive 11 with isIns is expected to start with exactly two documents in the backend.
        assertEquals(2, rv.adapter!!.itemCount)

        // An id of 0 taps the row itself, which is expected to open ShowPDFActivity.
        clickItem(rv, 0, 0)
        assertEquals(ShowPDFActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        clickItem(rv, 1, R.id.delete_img)
        confirmDialog()
        StandIn.settle(1500)
        // Deleting the second row must remove document 32 on the backend and shrink the adapter to
        // one row without rebuilding the screen.
        assertFalse(StandIn.backend.archiveDocs().any { it.get("id").asInt == 32 })
        assertEquals(1, rv.adapter!!.itemCount)
    }

    @Test
    fun j87_policyFilesPickedTogetherAreAllAttached() {
        StandIn.login()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val intent = Intent(app, ArchivesDetailAty::class.java).putExtra("id", "11").putExtra("isIns", true)
        val activity = Robolectric.buildActivity(ArchivesDetailAty::class.java, intent).setup().get()
        StandIn.settle(1500)
        // Baselines are taken before the pick, so the checks count only the three new files.
        val uploads = StandIn.backend.uploadedFiles().size
        val docs = StandIn.backend.archiveDocs().size
        activity.findViewById<View>(R.id.sub_btn).performClick()
        confirmDialog()
        // Waits until the screen has started an activity for result; peek leaves it queued, and
        // the next line takes it so that receiveResult answers that exact request with the three
        // paths.
        StandIn.settle(until = { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // Three small real files in the cache dir, named policy1 to policy3, give each upload
        // actual content.
        val files = (1..3).map { File(app.cacheDir, "policy$it.pdf").apply { writeText("policy $it") }.path }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().putStringArrayListExtra(FileTools.GET_FILE_DATA, ArrayList(files)))
        // The answers come back while the main thread is busy (not idled here): they reach it together.
        StandIn.settle(until = { StandIn.backend.uploadedFiles().size > uploads })
        // Polls the real clock every 20 ms, for at most 5000 ms, until all three uploads are
        // recorded, without running the main looper; if the deadline passes, the loop just stops
        // and the final asserts report.
        val end = System.currentTimeMillis() + 5000
        while (StandIn.backend.uploadedFiles().size < uploads + 3 && System.currentTimeMillis() < end) Thread.sleep(20)
        // A short extra pause before the settle below lets the main thread handle the replies that
        // have queued up.
        Thread.sleep(300)
        StandIn.settle(until = { StandIn.backend.archiveDocs().size == docs + 3 && !ShadowDialog.getLatestDialog().isShowing })

        assertEquals(docs + 3, StandIn.backend.archiveDocs().size)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun j88_systemNotificationsFromTheMessagesTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StandIn.login()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_news
        StandIn.settle(1000)
        main.findViewById<View>(R.id.systemTongZhi).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SystemTongZhiActivity::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(SystemTongZhiActivity::class.java, next).setup().get()
        StandIn.settle(1500)
        val texts = StandIn.texts(screen.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("系统升级通知") })
    }

    @Test
    fun code401ClearsTheSessionAndOpensLogin() {
        StandIn.login()
        // Replacing the stored token with another value should make the screen's first login-only
        // request come back with code 401.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), Config.PREF_KEY_TOKEN_STATE, "stale")
        Robolectric.buildActivity(SystemTongZhiActivity::class.java).setup()
        StandIn.settle(1500)

        assertFalse(Config.isLogin())
        assertEquals("", Config.userId)
        // The login screen is started through the application, so the application's shadow holds
        // the intent.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LogInActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun code20001RestartsTheMainScreen() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drops starts queued by MainActivity's setup, so the next started activity is the one
        // caused by code 20001.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val live = StateLiveData<String>()
        // runBlocking runs the request to completion on the test thread, with the lambda supplying
        // a BaseResp whose code is 20001.
        runBlocking { BaseRepository().executeReqWithFlow({ BaseResp<String>().also { it.code = 20001 } }, live) }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun iStateObserverTellsDataFromEmpty() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val seen = ArrayList<String>()
        // Records each callback it receives in seen; onReload does nothing here.
        val observer = object : IStateObserver<List<String>>(null) {
            override fun onDataChange(data: List<String>?, desc: String) { seen.add("data:$data") }
            override fun onDataEmpty() { seen.add("empty") }
            override fun onReload(v: View?) {}
        }
        val live = StateLiveData<List<String>>()
        // observeForever needs no lifecycle owner, and the settles let each posted value reach the
        // observer.
        live.observeForever(observer)
        runBlocking { BaseRepository().executeReqWithFlow({ BaseResp<List<String>>().also { it.data = listOf("a") } }, live) }
        StandIn.settle(100)
        // A response holding an empty list, unlike one holding [a], is expected to reach
        // onDataEmpty rather than onDataChange.
        runBlocking { BaseRepository().executeReqWithFlow({ BaseResp<List<String>>().also { it.data = emptyList() } }, live) }
        StandIn.settle(100)
        // contains is used rather than an exact list, so other callbacks in between do not fail
        // the test.
        assertTrue(seen.toString(), seen.contains("data:[a]"))
        assertTrue(seen.toString(), seen.contains("empty"))
    }
}
