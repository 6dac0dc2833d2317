/*
 * Runs login-related requests for the UI. Each method launches a coroutine in viewModelScope,
 * which is cancelled when the ViewModel is cleared, and passes logInResp its arguments plus a
 * dedicated StateLiveData, so screens observe the matching field for that call's outcome.
 */
package com.syvolin.goods.train.client.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvolin.goods.train.client.bean.LogInBean
import com.syvolin.goods.train.client.network.StateLiveData
import com.syvolin.goods.train.client.resp.LogInResp
import kotlinx.coroutines.launch

class LoginModel(val logInResp: LogInResp) : ViewModel() {

    /**
     * There is one holder per request, so results of different calls never reach the same
     * observer.
     */
    val getCodeLiveData = StateLiveData<String>()
    val logInLiveData = StateLiveData<LogInBean>()
    val logOutLiveData = StateLiveData<String>()
    val userDestroyLiveData = StateLiveData<String>()

    fun getCode(phone: String) {
        viewModelScope.launch { logInResp.getCode(phone, getCodeLiveData) }
    }

    fun logIn(phone: String, code: String) {
        viewModelScope.launch { logInResp.logIn(phone, code, logInLiveData) }
    }

    fun loginOut() {
        viewModelScope.launch { logInResp.loginOut(logOutLiveData) }
    }

    fun userDestroy() {
        viewModelScope.launch { logInResp.userDestroy(userDestroyLiveData) }
    }

}
