package com.syvolin.goods.train.client

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.maps2d.MapsInitializer
import org.robolectric.RuntimeEnvironment
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.PreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import standin.Backend

/**
 * The host's part for tests and the start: the backend stand-in on a free port of 127.0.0.1,
 * with the app pointed at it through the BASE_URL property (read when Koin builds Retrofit).
 */
object StandIn {
    lateinit var backend: Backend

    /** The screens opened since start(); stop() ends them. */
    private val screens = mutableListOf<Activity>()
    /**
     * Only onActivityCreated records; a screen destroyed during the test stays listed until stop
     * clears the list.
     */
    private val opened = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { screens.add(activity) }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun start(): Backend {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(opened)
        backend = Backend.start(0)
        System.setProperty("BASE_URL", backend.baseUrl())
        // AMap's 2D map asks its vendor's servers itself (licence check, tiles): not from this host.
        MapsInitializer.setNetworkEnable(false)
        return backend
    }

    /**
     * Ends the test's screens (pause, stop and destroy, as far as each got), so none keeps asking a
     * stopped stand-in in later tests; then stops the stand-in and Koin, which each test's
     * MyApplication starts again.
     */
    fun stop() {
        try {
            // Robolectric's shadow keeps each activity's controller in a private field. Closing in
            // reverse creation order ends the later screens before the ones that opened them.
            screens.asReversed().forEach { ReflectionHelpers.getField<ActivityController<*>>(Shadow.extract(it), "controller").close() }
        } finally {
            // These steps sit in finally, so they still run if a close throws, and the next test
            // starts from a clean state.
            screens.clear()
            stopKoin()
            backend.stop()
            System.clearProperty("BASE_URL")
        }
    }

    /**
     * Signs the seed user of phone in as the app's login does (the stand-in's session token, the
     * user id, identity "1" owner or "0" driver); call it after the Application exists (e.g. after
     * building the activity's controller) and before the screen asks the server.
     */
    fun login(phone: String = "13800000001", identity: String = "1") {
        // Config's setters write through the top activity; before any screen is open, write the
        // same keys through the application.
        val app = RuntimeEnvironment.getApplication()
        // first throws NoSuchElementException when no seed user has that phone, which fails the
        // test at once.
        val user = backend.users().first { it.get("phone").asString == phone }
        PreferencesUtils.putString(app, Config.PREF_KEY_TOKEN_STATE, backend.loginToken(phone))
        PreferencesUtils.putString(app, Config.PREF_KEY_USERID, user.get("id").asString)
        PreferencesUtils.putString(app, Config.PREF_KEY_PHONE_STATE, phone)
        PreferencesUtils.putString(app, Config.PREF_KEY_IDCARD_TYPE_STATE, identity)
        PreferencesUtils.putBoolean(app, Config.PREF_KEY_LOGIN_STATE, true)
    }

    /** Runs the main looper for millis while the stand-in answers, or until until() holds. */
    fun settle(millis: Long = 3000, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        // until is checked before each pass, so a condition that already holds skips the wait.
        // With the default 3000 ms, the loop idles the looper about 60 times, 50 ms apart, giving
        // background HTTP threads time to post their results.
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // One last idle runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the shown TextViews under view, in order. */
    fun texts(view: View): List<String> {
        // A view that is not shown hides its whole subtree, so nothing under it is read.
        if (!view.isShown) return emptyList()
        // Buttons and EditTexts are TextViews too, so their text counts as well; blank texts are
        // dropped.
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        return emptyList()
    }
}

/** The stand-in around each test of a class: `@get:Rule val standIn = StandInRule()`. */
class StandInRule : ExternalResource() {
    override fun before() {
        StandIn.start()
    }

    override fun after() {
        StandIn.stop()
    }
}

/** Opens the screen that from started last, checking that it is of type, and lets it load. */
fun <T : Activity> follow(from: Activity, type: Class<T>): T {
    // nextStartedActivity removes the intent from the shadow's queue, so each call follows the
    // next screen the test has not yet consumed.
    val next = shadowOf(from).nextStartedActivity
    assertEquals(type.name, next.component!!.className)
    // The screen is built from the very intent that was started, so its extras arrive as they
    // would in the app.
    val screen = Robolectric.buildActivity(type, next).setup().get()
    StandIn.settle(1500)
    return screen
}
