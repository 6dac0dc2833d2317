/*
 * Feeds BaseRepository.executeReqWithFlow hand-made BaseResp answers and one throwing call, then
 * checks the dataState left in a StateLiveData. answer runs the request to completion and drains
 * the main looper before reading the value, so each check sees the final state. A plain Activity
 * is registered with AppManager before each test, and Koin is stopped after each one.
 */
package com.syvolin.goods.train.client.base

import android.app.Activity
import android.os.Looper
import com.syvolin.goods.train.client.network.StateLiveData
import com.syvolin.goods.train.client.tools.AppManager
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.login.LogInActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** How BaseRepository turns an answer into the state every screen observes. */
@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {
    private val repository = BaseRepository()

    @Before
    fun openAScreen() {
        // Config writes through the top activity, as in the app
        AppManager.instance?.addActivity(Robolectric.buildActivity(Activity::class.java).create().get())
    }

    @After
    fun tearDown() {
        // Koin refuses to start twice, so the context the application started is stopped before
        // the next test's application starts its own.
        stopKoin()
    }

    private fun <T> answer(resp: () -> BaseResp<T>): BaseResp<T> {
        val live = StateLiveData<T>()
        // runBlocking holds the test thread until the call is done; idling the main looper then
        // delivers any value posted to it, and value!! throws if none arrived.
        runBlocking { repository.executeReqWithFlow({ resp() }, live) }
        shadowOf(Looper.getMainLooper()).idle()
        return live.value!!
    }

    private fun <T> ok(data: T) = BaseResp<T>().apply { this.data = data }

    @Test
    fun code200IsSuccessUnlessTheListOrPageIsEmpty() {
        assertEquals(DataState.STATE_SUCCESS, answer { ok(listOf("a")) }.dataState)
        assertEquals(DataState.STATE_EMPTY, answer { ok(emptyList<String>()) }.dataState)
        // A map with total 0 and empty records counts as an empty page, while a total of 3 without
        // records counts as success.
        assertEquals(DataState.STATE_EMPTY, answer { ok(mapOf("total" to 0, "records" to emptyList<String>())) }.dataState)
        assertEquals(DataState.STATE_SUCCESS, answer { ok(mapOf("total" to 3)) }.dataState)
        // a list whose items carry a total is not a page
        assertEquals(DataState.STATE_SUCCESS, answer { ok(listOf(mapOf("total" to 5))) }.dataState)
    }

    @Test
    fun code401ClearsTheSessionAndOpensLogin() {
        Config.token = "t"
        Config.loginState = true
        // The session is set first so the 401 can be seen clearing it; the login screen is started
        // from the application.
        val resp = answer { BaseResp<String>().apply { code = 401; msg = "请重新登录" } }
        assertEquals(DataState.STATE_FAILED, resp.dataState)
        assertFalse(Config.isLogin())
        assertEquals("", Config.token)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LogInActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aThrowingCallIsAnError() {
        val resp = answer<String> { throw java.io.IOException("down") }
        assertEquals(DataState.STATE_ERROR, resp.dataState)
        assertTrue(resp.error is java.io.IOException)
    }
}
