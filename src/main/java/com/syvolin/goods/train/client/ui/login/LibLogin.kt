/*
 * Koin module with one shared LoginService from a newly set-up Retrofit, one LogInResp built on
 * it, and LoginModel view models whose argument Koin resolves by type.
 */
package com.syvolin.goods.train.client.ui.login

import com.syvolin.goods.train.client.network.RetrofitManager
import com.syvolin.goods.train.client.resp.LogInResp
import com.syvolin.goods.train.client.service.LoginService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val modelLogin= module {
    single { RetrofitManager().initRetrofit().getService(LoginService::class.java) }
    single{ LogInResp(get()) }
    viewModel { LoginModel(get()) }
}
