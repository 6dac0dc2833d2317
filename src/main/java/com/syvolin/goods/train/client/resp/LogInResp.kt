/*
 * Login-related requests: each method hands one LoginService call, wrapped in a lambda, together
 * with the caller's StateLiveData to executeReqWithFlow, instead of calling the service directly.
 */
package com.syvolin.goods.train.client.resp

import com.syvolin.goods.train.client.base.BaseRepository
import com.syvolin.goods.train.client.bean.LogInBean
import com.syvolin.goods.train.client.network.StateLiveData
import com.syvolin.goods.train.client.service.LoginService

class LogInResp(
    val  loginService: LoginService
) : BaseRepository() {

    suspend fun getCode(
        phone: String,
        routersLiveData: StateLiveData<String>
    ) {
        executeReqWithFlow(
            { loginService.getCode(phone) },
            routersLiveData
        )
    }
    suspend fun logIn(
        phone: String,
        code: String,
        routersLiveData: StateLiveData<LogInBean>
    ){
        // logIn is the only method that builds its own parameters, putting phone and code under
        // the keys "phone" and "code".
        val map=HashMap<String,String>()
        map.put("phone",phone)
        map.put("code",code)
        executeReqWithFlow(
            { loginService.logIn(map) },
            routersLiveData
        )
    }
    suspend fun loginOut(
        routersLiveData: StateLiveData<String>
    ) {
        executeReqWithFlow(
            { loginService.loginOut() },
            routersLiveData
        )
    }
    /**
     * Takes only the live data; the service call gets no arguments from this method.
     */
    suspend fun userDestroy(
        routersLiveData: StateLiveData<String>
    ) {
        executeReqWithFlow(
            { loginService.userDestroy() },
            routersLiveData
        )
    }
}
