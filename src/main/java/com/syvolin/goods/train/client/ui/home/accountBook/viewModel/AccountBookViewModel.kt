package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import androidx.lifecycle.viewModelScope
import com.syvolin.goods.train.client.ui.home.accountBook.bean.StatisBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountBookViewModel : BaseViewModel() {

    fun getLocateList(
        showLoading: Boolean,
        clientUserId: String
    ) {
        viewModelScope.launch {
            try {
                if (showLoading) {
                    _showloadStateFlow.emit(true)
                }
                val result = withContext(Dispatchers.IO) {
                    accountResp.locateListResp(clientUserId)
                }
                // Assigned after withContext returns, so this runs back on the launching
                // dispatcher rather than the IO one.
                _locateListLiveData.value = result
                if (showLoading) {
                    _showloadStateFlow.emit(false)
                }
            } catch (e: Exception) {
                if (showLoading) {
                    _showloadStateFlow.emit(false)
                }
            }
        }
    }

    fun getTeamMemberList(
        showLoading: Boolean
    ) {
        viewModelScope.launch {
            try {
                if (showLoading) {
                    _showloadStateFlow.emit(true)
                }
                val result = withContext(Dispatchers.IO) {
                    accountResp.getTeamMemberResp()
                }
                _teamMemberLiveData.value = result
                if (showLoading) {
                    _showloadStateFlow.emit(false)
                }
            } catch (e: Exception) {
                if (showLoading) {
                    _showloadStateFlow.emit(false)
                }
            }
        }
    }

    private suspend fun statisticsResult(map: HashMap<String, String>): StatisBean {

        return withContext(Dispatchers.IO) {
            accountResp.statisticsResp(map)
        }
    }

    // Uploads the files one after another and appends every returned URL to urlList.
    private suspend fun uploadCircleFiles(
        files: List<File>,
        urlList: MutableList<String>
    ): List<String> = withContext(Dispatchers.IO) {
        for (file in files) {
            // Each upload waits 100 ms first, so three files add at least 300 ms.
            delay(100)
            val uploadFileResp = accountResp.uploadCircleFile(file)

            var hasUrl = false
            val uploadResult = uploadFileResp.data
            // A file adds a URL only when code is 200 and data is non-null; other responses are
            // skipped without stopping the loop, so urlList can end up shorter than files.
            if (uploadFileResp.code == 200 && uploadResult != null) {
                hasUrl = true
            }

            if (hasUrl) {
                val url = uploadResult?.url ?: ""
                urlList += url
            }

        }
        // Returns the same list instance passed in, so the caller's urlList and the result share
        // entries; anything already in it is kept ahead of the new URLs.
        urlList
    }


}
