package com.syvolin.mall.tools

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.syvolin.goods.train.client.base.DataState.STATE_EMPTY
import com.syvolin.goods.train.client.base.DataState.STATE_ERROR
import com.syvolin.goods.train.client.base.DataState.STATE_FAILED
import com.syvolin.goods.train.client.base.DataState.STATE_SUCCESS
import com.syvolin.mall.base.BaseResp
import com.syvolin.mall.tools.loadSir.EmptyCallback
import com.syvolin.mall.tools.loadSir.ErrorCallback

/**
 * Log tag shared by every file in this package, being internal and top-level.
 */
internal const val TAG = "IStateObserver"

/**
 * 处理加载状态的Observer. With a view, the view is registered with LoadSir and shows the empty or
 * error page for those states; null means no state pages.
 */
abstract class IStateObserver<T>(view: View?) : Observer<BaseResp<T>>,
    Callback.OnReloadListener {

    private var mLoadService: LoadService<Any>? = null

    init {
        view?.let {
            mLoadService = LoadSir.getDefault().register(it, this) { o ->
                when ((o as BaseResp<*>?)?.dataState) {
                    STATE_EMPTY -> EmptyCallback::class.java
                    STATE_ERROR -> ErrorCallback::class.java
                    else -> SuccessCallback::class.java
                }
            }
        }
    }

    override fun onChanged(t: BaseResp<T>) {
        Log.d(TAG, "onChanged: " + t.dataState)
        when (t.dataState) {
            STATE_SUCCESS -> onDataChange(t.data, t.desc)
            STATE_EMPTY -> onDataEmpty()
            // Code 222 is reported without its message.
            STATE_FAILED -> onFailed(t.code, if (t.code == 222) "" else t.msg)
            else -> {
            }
        }
        mLoadService?.showWithConvertor(t)
    }

    /**
     * 请求成功
     * @param data T  返回的数据
     * @param desc String  the envelope's desc
     */
    open fun onDataChange(data: T?, desc: String) {
    }

    open fun onDataEmpty() {
    }

    /**
     * 请求失败
     */
    open fun onFailed(code: Int, msg: String) {
    }
}
