/*
 * Registers Koin bindings for the account book: one shared network service, one AccountResp built
 * around it, and a view model factory.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import com.syvolin.goods.train.client.network.RetrofitManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val accountBookModule = module {
    single { RetrofitManager().initRetrofit().getService(AccountBookService::class.java) }
    single { AccountResp(get()) }
    viewModel { AccountBookViewModel(get()) }
}
