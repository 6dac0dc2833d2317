/*
 * Repository for message calls that report their state through LiveData. Each method builds the
 * request arguments and wraps the matching MessageService call in a lambda. It then hands that
 * lambda, together with the caller's StateLiveData, to the inherited executeReqWithFlow.
 */
package com.syvolin.goods.train.client.resp

import android.util.Log
import com.syvolin.goods.train.client.base.BaseRepository
import com.syvolin.goods.train.client.bean.QueryInsureBean
import com.syvolin.goods.train.client.bean.SystemDataBean
import com.syvolin.goods.train.client.network.StateLiveData
import com.syvolin.goods.train.client.service.MessageService

class MessageResp(private val messageService: MessageService) : BaseRepository() {
    suspend fun queryInsure(
        routersLiveData: StateLiveData<QueryInsureBean>
    ) {
        executeReqWithFlow({ messageService.queryInsure() }, routersLiveData)
    }

    suspend fun updateRead(
        id: String,
        type: String,
        routersLiveData: StateLiveData<Any>
    ) {
        // The map is passed as the updateRead request body, so its keys id and type become the
        // field names sent.
        val map = hashMapOf<String, Any>()
        map["id"] = id
        map["type"] = type
        executeReqWithFlow({ messageService.updateRead(map) }, routersLiveData)
    }

    suspend fun querySystem(
        routersLiveData: StateLiveData<SystemDataBean>
    ) {
        executeReqWithFlow({ messageService.querySystem() }, routersLiveData)
    }

    suspend fun hardWare(
        phoneBrand: String,
        phoneToken: String,
        routersLiveData: StateLiveData<Any>
    ) {
        val map = hashMapOf<String, Any>()
        map["phoneBrand"] = phoneBrand
        map["phoneToken"] = phoneToken
        // Only the brand is logged; the token goes into the body but not to the log.
        Log.d("XIAOMI", phoneBrand)
        executeReqWithFlow({ messageService.hardWare(map) }, routersLiveData)
    }
}
