/*
 * Registers the message screen's Koin definitions: one shared MessageService from Retrofit, a
 * single MessageResp built on it, and a MessageViewModel factory.
 */
package com.syvolin.goods.train.client.ui.message

import com.syvolin.goods.train.client.network.RetrofitManager
import com.syvolin.goods.train.client.resp.MessageResp
import com.syvolin.goods.train.client.service.MessageService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val messageModule = module {
    single<MessageService> {
        RetrofitManager().initRetrofit().getService(MessageService::class.java)
    }
    single<MessageResp> {
        MessageResp(get())
    }
    viewModel {
        MessageViewModel(get())
    }

}
