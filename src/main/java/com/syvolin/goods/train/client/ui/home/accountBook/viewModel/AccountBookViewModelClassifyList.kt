/*
 * Fetches the classify list for one classify value on the IO dispatcher and publishes it to the
 * classify-manage LiveData, raising and clearing the loading flow around the request when asked.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountBookViewModel.loadClassifyList(isShowLoading: Boolean, classify: String) {
    try {
        if (isShowLoading) _showloadStateFlow.emit(true)
        val bean = withContext(Dispatchers.IO) {
            accountResp.classifyListResp(classify)
        }
        // This runs after withContext returns, so it is back on the caller's dispatcher, and
        // LiveData.value must be set from the main thread.
        _classifyManageLiveData.value=bean
        if (isShowLoading) _showloadStateFlow.emit(false)
    } catch (e: Exception) {
        // Exceptions are swallowed here, so on failure the LiveData keeps its previous value and
        // only the loading flag is cleared.
        if (isShowLoading) _showloadStateFlow.emit(false)
    }
}
