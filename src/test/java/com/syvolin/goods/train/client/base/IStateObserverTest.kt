package com.syvolin.goods.train.client.base

import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.Tools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** How a screen's observer dispatches each state, and which failures it shows. */
@RunWith(RobolectricTestRunner::class)
class IStateObserverTest {
    private val calls = ArrayList<String>()

    private val observer = object : IStateObserver<String>(null) {
        override fun onDataChange(data: String?, desc: String) { calls.add("data $data $desc") }
        override fun onDataEmpty() { calls.add("empty") }
        override fun onFailed(code: Int, msg: String) { calls.add("failed $code $msg") }
        override fun onError(throwable: Throwable?) { calls.add("error ${throwable?.message}") }
        override fun onReload(v: android.view.View?) {}
    }

    private fun resp(state: DataState, code: Int = 200, msg: String = "", data: String? = null) =
        BaseResp<String>().apply { dataState = state; this.code = code; this.msg = msg; this.data = data; commonType = "c" }

    @After
    fun tearDown() {
        stopKoin()
        Tools.TOAST_LOGIN_OUT_NUM = 0
    }

    @Test
    fun eachStateReachesItsCallback() {
        observer.onChanged(resp(DataState.STATE_SUCCESS, data = "x"))
        observer.onChanged(resp(DataState.STATE_EMPTY))
        observer.onChanged(resp(DataState.STATE_ERROR).apply { error = RuntimeException("boom") })
        observer.onChanged(resp(DataState.STATE_FAILED, code = 222, msg = "ignored"))
        assertEquals(listOf("data x c", "empty", "error boom", "failed 222 "), calls)
    }

    @Test
    fun anObserverOnAViewHandlesAnErrorOnce() {
        val view = android.view.View(RuntimeEnvironment.getApplication())
        android.widget.FrameLayout(view.context).addView(view)
        val onView = object : IStateObserver<String>(view) {
            override fun onError(throwable: Throwable?) { calls.add("error ${throwable?.message}") }
            override fun onReload(v: android.view.View?) {}
        }
        onView.onChanged(resp(DataState.STATE_ERROR).apply { error = RuntimeException("boom") })
        assertEquals(listOf("error boom"), calls)
    }

    @Test
    fun failuresAreShownExceptNoDataAndTheRepeatedLogout() {
        observer.onChanged(resp(DataState.STATE_FAILED, code = 500, msg = "查无数据"))
        assertNull(ShadowToast.getTextOfLatestToast())
        observer.onChanged(resp(DataState.STATE_FAILED, code = 401, msg = "登录已过期"))
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        observer.onChanged(resp(DataState.STATE_FAILED, code = 401, msg = "登录已过期"))
        assertNull(ShadowToast.getTextOfLatestToast())
        observer.onChanged(resp(DataState.STATE_FAILED, code = 500, msg = "余额不足"))
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
    }
}
