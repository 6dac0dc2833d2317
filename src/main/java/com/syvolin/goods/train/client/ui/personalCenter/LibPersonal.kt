/*
 * Koin module that registers one shared PersonalService and PersonalResp and builds
 * PersonalCenterViewModel with an injected dependency.
 */
package com.syvolin.goods.train.client.ui.personalCenter

import com.syvolin.goods.train.client.network.RetrofitManager
import com.syvolin.goods.train.client.resp.PersonalResp
import com.syvolin.goods.train.client.service.PersonalService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

//注入参数module
val personalModule = module {
    single {
        RetrofitManager().initRetrofit().getService(PersonalService::class.java)
    }
    single{
        // get() resolves the PersonalService singleton above, so PersonalResp uses the one service
        // instance built from Retrofit.
        PersonalResp(personalService = get())
    }

    //viewModel注入
    viewModel { PersonalCenterViewModel(get()) }
}
