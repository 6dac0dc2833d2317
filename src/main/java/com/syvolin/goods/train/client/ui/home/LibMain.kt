/*
 * Koin module for the home screen: one shared MainService built through RetrofitManager, one
 * shared MainResp and a HomeViewModel, each get() argument resolved by type.
 */
package com.syvolin.goods.train.client.ui.home

import com.syvolin.goods.train.client.network.RetrofitManager
import com.syvolin.goods.train.client.resp.MainResp
import com.syvolin.goods.train.client.service.MainService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainModule = module {
    single { RetrofitManager().initRetrofit().getService(MainService::class.java) }
    single { MainResp(get()) }
    viewModel { HomeViewModel(get()) }

}
