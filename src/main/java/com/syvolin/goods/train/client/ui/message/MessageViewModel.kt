/*
 * Holds the message screens' state as four StateLiveData channels, each filled by a matching
 * method. Each method launches a coroutine in viewModelScope and passes the matching channel to
 * MessageResp, which runs the request and publishes its result there. Screens observe a channel
 * and call its method, so repeated calls reuse the same LiveData.
 */
package com.syvolin.goods.train.client.ui.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvolin.goods.train.client.bean.QueryInsureBean
import com.syvolin.goods.train.client.bean.SystemDataBean
import com.syvolin.goods.train.client.network.StateLiveData
import com.syvolin.goods.train.client.resp.MessageResp
import kotlinx.coroutines.launch

class MessageViewModel(private val messageResp: MessageResp): ViewModel() {

    val queryInsureLiveData = StateLiveData<QueryInsureBean>()
    fun queryInsure() {
        // viewModelScope cancels this request when the ViewModel is cleared, so no result reaches
        // a closed screen.
        viewModelScope.launch {
            messageResp.queryInsure(queryInsureLiveData)
        }
    }

    val updateReadLiveData = StateLiveData<Any>()
    fun updateRead(id: String, type: String) {
        viewModelScope.launch {
            messageResp.updateRead(id, type, updateReadLiveData)
        }
    }

    val hardWareLiveData = StateLiveData<Any>()
    fun querySystem() {
        viewModelScope.launch {
            // The channel is declared further down, but all property initializers run at
            // construction, before any method can be called.
            messageResp.querySystem(querySystemLiveData)
        }
    }

    val querySystemLiveData = StateLiveData<SystemDataBean>()
    fun hardWare(phoneBrand: String, phoneToken: String) {
        viewModelScope.launch {
            messageResp.hardWare(phoneBrand, phoneToken, hardWareLiveData)
        }
    }

}
