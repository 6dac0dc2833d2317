/*
 * Observes BaseResp values and routes each one by dataState to overridable hooks: onDataChange,
 * both onDataEmpty forms, onFailed and onError. When a view is passed, it also registers that view
 * with LoadSir; after the hooks run, onChanged hands the response to showWithConvertor, and the
 * convertor picks the layout to show. Subclasses must supply onReload, because this class is
 * registered as the reload listener but does not define it.
 */
package com.syvolin.goods.train.client.tools

import android.net.ParseException
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.gson.JsonParseException
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.syvolin.goods.train.client.MyApplication
import com.syvolin.goods.train.client.base.BaseResp
import com.syvolin.goods.train.client.base.DataState.STATE_EMPTY
import com.syvolin.goods.train.client.base.DataState.STATE_ERROR
import com.syvolin.goods.train.client.base.DataState.STATE_FAILED
import com.syvolin.goods.train.client.base.DataState.STATE_SUCCESS
import com.syvolin.mall.tools.loadSir.EmptyCallback
import com.syvolin.mall.tools.loadSir.ErrorCallback
import java.io.InterruptedIOException
import java.net.ConnectException
import org.json.JSONException
import retrofit2.HttpException

private const val TAG = "IStateObserver"

/**
 * 处理加载状态的Observer
 */
abstract class IStateObserver<T>(view: View?) : Observer<BaseResp<T>>,
    Callback.OnReloadListener {

    private var mLoadService: LoadService<Any>? = null

    init {
        view?.let {
            // The convertor maps SUCCESS to the content layout, EMPTY to EmptyCallback and ERROR
            // to ErrorCallback for every error type. FAILED and null fall to SuccessCallback, so a
            // failed request keeps the content layout.
            mLoadService = LoadSir.getDefault().register(view, this) { o ->
                val clazz: Class<out Callback>?

                val response: BaseResp<T>? = o as BaseResp<T>?
                when (response?.dataState) {
                    STATE_SUCCESS -> clazz = SuccessCallback::class.java
                    STATE_EMPTY -> clazz = EmptyCallback::class.java
                    STATE_ERROR -> {
                        val error = response.error

                        // With a LoadService, onError is called here and onChanged skips its own
                        // call, so it runs once per error response; here it runs even when error
                        // is null.
                        onError(error)

                        clazz = when (error) {
                            is HttpException,
                            is ConnectException,
                            is InterruptedIOException,
                            is JsonParseException,
                            is JSONException,
                            is ParseException -> {
                                ErrorCallback::class.java
                            }
                            else -> ErrorCallback::class.java
                        }

                    }
                    else -> clazz = SuccessCallback::class.java
                }

                Log.d(TAG, "resultCode :$clazz ")
                clazz
            }
        }


    }

    override fun onChanged(t: BaseResp<T>) {
        Log.d(TAG, "onChanged: " + t.dataState)
        Log.d(TAG, "onChanged: " + t.data)
        Log.d(TAG, "onChanged: " + t.code)
        when (t.dataState) {

            STATE_SUCCESS -> {
                onDataChange(t.data, t.commonType)
            }

            STATE_EMPTY -> {
                onDataEmpty()
                // Both onDataEmpty forms run, so a subclass may override either one.
                onDataEmpty(t.data)
            }

            STATE_FAILED -> {
                // Code 222 reports failure with an empty message and shows no toast.
                if (t.code == 222) {
                    onFailed(t.code, "")
                } else {
                    if (t.msg != null) {
                        // The three listed no-data and query-failed messages are never toasted.
                        // For 401 the toast shows only while Tools.TOAST_LOGIN_OUT_NUM is 0, and
                        // the counter then rises, so repeated 401s stay silent until something
                        // resets it.
                        if (t.msg != "查无数据" && t.msg != "查无信息" && t.msg != "查询失败") {
                            if (t.msg != null && t.msg.isNotEmpty() && t.code==401) {
                                if (Tools.TOAST_LOGIN_OUT_NUM==0){
                                    Toast.makeText(MyApplication.context, t.msg, Toast.LENGTH_LONG).show()
                                    Tools.TOAST_LOGIN_OUT_NUM++
                                }
                            }else if (t.msg != null && t.msg.isNotEmpty()) {
                                Toast.makeText(MyApplication.context, t.msg, Toast.LENGTH_LONG).show()
                            }

                        }
                        // onFailed gets the message whether or not it was toasted.
                        onFailed(t.code, t.msg)
                    } else {
                        onFailed(t.code, "")
                    }
                }
            }

            STATE_ERROR -> {
                val error = t.error
                if (error != null && mLoadService == null) {
                    onError(error)
                }
            }

            else -> {
            }
        }
        Log.d(TAG, "onChanged: mLoadService $mLoadService")
        // This runs after the hooks, so the layout switch comes last.
        mLoadService?.showWithConvertor(t)
    }

    /**
     * 请求成功
     * @param data T  返回的数据
     * @param desc String  请求数据的类型定位的标识
     */
    open fun onDataChange(data: T?, desc: String = "success") {

    }

    open fun onDataEmpty() {
    }

    open fun onDataEmpty(data: T?) {
    }

    /**
     * 请求失败
     * @param msg String
     */
    open fun onFailed(code: Int, msg: String) {
    }

    /**
     * 请求错误(发生异常)
     * @param throwable Throwable
     */
    open fun onError(throwable: Throwable?) {
    }


}
