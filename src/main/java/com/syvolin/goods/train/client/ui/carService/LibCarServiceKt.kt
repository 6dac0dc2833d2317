/*
 * Koin module that builds one shared CarService through Retrofit, one CarServiceResp from that
 * service, and a CarServiceViewModel built on that CarServiceResp.
 */
package com.syvolin.goods.train.client.ui.carService

import com.syvolin.goods.train.client.network.RetrofitManager
import com.syvolin.goods.train.client.service.CarService
import com.syvolin.goods.train.client.resp.CarServiceResp
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val carServiceModule = module {
    single {RetrofitManager().initRetrofit().getService(CarService::class.java)}
    single { CarServiceResp(get()) }
    viewModel { CarServiceViewModel(get()) }
}
