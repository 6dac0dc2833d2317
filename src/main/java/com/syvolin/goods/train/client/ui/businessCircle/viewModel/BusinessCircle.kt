/*
 * Koin module providing one shared Retrofit BusinessCircleService, one shared BusinessResp and a
 * BusinessViewModel definition; get() resolves constructor arguments by type.
 */
package com.syvolin.goods.train.client.ui.businessCircle.viewModel

import com.syvolin.goods.train.client.network.RetrofitManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val businessModule = module {
    single<BusinessCircleService> {
        RetrofitManager().initRetrofit().getService(BusinessCircleService::class.java)
    }
    single {
        BusinessResp(get())
    }
    viewModel {
        BusinessViewModel(get())
    }
}
