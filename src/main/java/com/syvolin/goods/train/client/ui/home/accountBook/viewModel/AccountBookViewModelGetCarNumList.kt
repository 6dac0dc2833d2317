/*
 * Fetches a client user's car number list on the IO dispatcher and publishes it to the
 * car-number-manage LiveData, with an optional loading flag.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountBookViewModel.loadCarNumList(isShowLoading: Boolean, clientUserId: String) {
    try {
        if (isShowLoading) _showloadStateFlow.emit(true)
        val bean = withContext(Dispatchers.IO) {
            accountResp.carNumListResp(clientUserId)
        }
        // Unlike the classify list loader, the loading flag is cleared before the LiveData is
        // updated.
        if (isShowLoading) _showloadStateFlow.emit(false)
        _carNumManageLiveData.value=bean
    } catch (e: Exception) {
        // A null message is logged as the text "null" because toString works on a nullable
        // receiver.
        Log.e("Exception",e.message.toString())
        if (isShowLoading) _showloadStateFlow.emit(false)
    }
}
