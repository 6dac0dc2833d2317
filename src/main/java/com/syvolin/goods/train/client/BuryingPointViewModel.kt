/*
 * Declares a Koin module that builds one BuryingPointService through RetrofitManager and hands it
 * to BuryingPointViewModel, whose buryingPoint posts each event map with it.
 */
package com.syvolin.goods.train.client

import androidx.lifecycle.ViewModel
import com.syvolin.goods.train.client.network.RetrofitManager
import com.syvolin.goods.train.client.service.BuryingPointService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val buryingPointModel = module {
    single { RetrofitManager().initRetrofit().getService(BuryingPointService::class.java) }
    viewModel { BuryingPointViewModel(get()) }
}

/**
 * Reports what the user opens and how long the screen stayed open. Fire and forget: the answer
 * and any failure are ignored. GlobalScope, not viewModelScope, so a leave event sent from
 * onDestroy (when the ViewModel is already cleared) still reaches the server.
 */
class BuryingPointViewModel(private val service: BuryingPointService) : ViewModel() {

    fun buryingPoint(event: String, durationSeconds: Long = 0, kolId: String = "") {
        GlobalScope.launch {
            // runCatching swallows every exception from the call, so a failed report never reaches
            // the caller. The defaults 0 and "" are still sent as keys.
            runCatching {
                service.buryingPoint(hashMapOf("event" to event, "duration" to durationSeconds, "kolId" to kolId))
            }
        }
    }
}
