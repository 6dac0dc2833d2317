/*
 * Runs one suspending network call in a flow on the IO dispatcher and turns its answer into a
 * BaseResp whose dataState tells observers to show loading, data, an empty view, a failure or an
 * error. Subclasses call executeReqWithFlow from a coroutine. The flow stages share the single
 * baseResp variable, and each delivery hands that object to the StateLiveData. Answers other than
 * 200 may also clear the login fields in Config or open another screen.
 */
package com.syvolin.goods.train.client.base

import android.content.Intent
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.MyApplication
import com.syvolin.goods.train.client.network.StateLiveData
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.login.LogInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject

open class BaseRepository {

    /**
     * Runs block once and posts its progress to stateLiveData. LOADING is posted first, then the
     * response as SUCCESS, EMPTY or FAILED, or ERROR if block throws. On the main thread each
     * stage is set at once, so answers of parallel requests on one LiveData are not merged;
     * postValue allows posting from a background thread.
     */
    // The services declare their answers as BaseResp<X?> or BaseResp<X>; data is nullable in both.
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> executeReqWithFlow(block: suspend () -> BaseResp<out T?>, stateLiveData: StateLiveData<T>,commonType:String="") {
        var baseResp = BaseResp<T>()
        fun deliver() = if (Looper.myLooper() == Looper.getMainLooper()) stateLiveData.setValue(baseResp) else stateLiveData.postValue(baseResp)
        flow {
            val resp = block() as BaseResp<T>
            Log.e("xxx",resp.code.toString()+ "------------" + resp.data.toString()+"---->"+block)
            baseResp = resp
            if (baseResp.code == 200) {
                // Paged answers are judged by the JSON total field, e.g. {"total":0,...} gives
                // EMPTY, while total 5, a missing total (-1) or a JSON array give SUCCESS.
                if(resp.data.toString().contains("total")){
                    if (Gson().toJson(baseResp.data).let { if (it.trimStart().startsWith("{")) JSONObject(it).optInt("total",-1) else -1 }==0){
                        baseResp.dataState = DataState.STATE_EMPTY
                    }else{
                        baseResp.dataState = DataState.STATE_SUCCESS
                    }
                }else{
                    Log.e("sada","----->"+(resp.data.toString() == "[]"))
                    Log.e("sada","----->"+(resp.data.toString().isEmpty()))
                    // Otherwise only the text "[]" (an empty list) or "" counts as empty; a null
                    // data prints as "null" and is marked SUCCESS.
                    if(resp.data.toString() != "[]" && resp.data.toString().isNotEmpty()){
                        baseResp.dataState = DataState.STATE_SUCCESS
                    }else{
                        baseResp.dataState = DataState.STATE_EMPTY
                    }
                }
                // The tag is copied only onto 200 answers; failed ones keep the commonType the
                // server response carried.
                if(commonType.isNotEmpty()){
                    baseResp.commonType=commonType
                }

            } else{
                baseResp.dataState = DataState.STATE_FAILED
                Log.d("zzz",baseResp.msg+"------->"+baseResp.code)
                if (baseResp.code == 401) {//身份过期处理
                    // A 401 clears the stored session fields and opens LogInActivity; NEW_TASK is
                    // required because the start comes from the application context, not an
                    // activity.
                    Config.loginState=false
                    Config.token = ""
                    Config.phone = ""
                    Config.idCardType = ""
                    Config.userId = ""
                    val intent= Intent(MyApplication.context,LogInActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context.startActivity(intent)
                } else if (baseResp.code == 20001 || baseResp.code == 10001) {
                    // Codes 20001 and 10001 reopen MainActivity, again as a new task from the
                    // application context.
                    val intent= Intent(MyApplication.context,MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context.startActivity(intent)
                }
            }
            // The dataState was set above, so collect posts the finished response once.
            emit(resp)
        }.flowOn(Dispatchers.IO)
            .onStart {
                // Runs before block, on the collector's context, so LOADING reaches observers
                // first.
                baseResp.dataState = DataState.STATE_LOADING
                deliver()
            }
            .onEmpty {
                // Runs only if the flow completes without emitting; the block above emits once
                // unless it throws.
                baseResp.dataState = DataState.STATE_EMPTY
                deliver()
            }
            .catch { e ->
                Log.e("exception--------",e?.message.toString())
                e.printStackTrace()
                // If block threw, baseResp is still the placeholder; if a later step such as the
                // JSON parse threw, the real response is marked ERROR with the throwable attached.
                baseResp.dataState = DataState.STATE_ERROR
                baseResp.error=e
                deliver()
            }
            .collect { resp ->
                Log.e("collect--------",resp.toString())
                deliver()
            }
    }
}
