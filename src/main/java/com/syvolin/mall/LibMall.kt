/*
 * Declares a Koin module that builds MallService through Retrofit, then injects it into MallRepo
 * and MallViewModel.
 */
package com.syvolin.mall

import com.syvolin.mall.network.RetrofitManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// 远程请求模块
val modelMall = module {
    single {
        RetrofitManager().initRetrofit().getService(MallService::class.java)
    }
    single {
        // get() resolves the MallService single declared above.
        MallRepo(get())
    }
    viewModel {
        MallViewModel(get())
    }
}
