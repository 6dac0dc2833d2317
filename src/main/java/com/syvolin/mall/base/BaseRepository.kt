package com.syvolin.mall.base

import android.util.Log
import com.google.gson.Gson
import com.syvolin.mall.network.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject

open class BaseRepository {

    /**
     * Runs block once and posts its progress to liveData: LOADING first, then the response as
     * SUCCESS, EMPTY or FAILED, or ERROR if block throws.
     */
    suspend fun <T> executeReqWithFlow(block: suspend () -> BaseResp<T>, liveData: StateLiveData<T>) {
        // Until block returns this is a blank response with code 200, so an exception posts that
        // blank object with ERROR.
        var baseResp = BaseResp<T>()
        flow {
            val resp = block()
            baseResp = resp
            if (baseResp.code == 200) {
                // A paged payload is spotted by the text "total" in data; a total of 0 means EMPTY.
                if (resp.data.toString().contains("total")) {
                    if (JSONObject(Gson().toJson(baseResp.data)).optInt("total", -1) == 0) {
                        baseResp.dataState = DataState.STATE_EMPTY
                    } else {
                        baseResp.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    // An empty list prints as "[]" and counts as EMPTY.
                    if (resp.data.toString() != "[]" && resp.data.toString().isNotEmpty()) {
                        baseResp.dataState = DataState.STATE_SUCCESS
                    } else {
                        baseResp.dataState = DataState.STATE_EMPTY
                    }
                }
            } else {
                baseResp.dataState = DataState.STATE_FAILED
            }
            emit(resp)
        }.flowOn(Dispatchers.IO)
            .onStart {
                baseResp.dataState = DataState.STATE_LOADING
                liveData.postValue(baseResp)
            }
            .onEmpty {
                baseResp.dataState = DataState.STATE_EMPTY
                liveData.postValue(baseResp)
            }
            .catch { e ->
                Log.e("BaseRepository", e.message.toString())
                baseResp.dataState = DataState.STATE_ERROR
                baseResp.error = e
                liveData.postValue(baseResp)
            }
            .collect {
                liveData.postValue(baseResp)
            }
    }
}
