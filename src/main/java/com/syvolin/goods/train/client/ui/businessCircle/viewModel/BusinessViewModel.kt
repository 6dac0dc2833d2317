/*
 * Forwards each action on the business circle screens to businessResp inside viewModelScope,
 * handing it the StateLiveData field that screens observe for that action's result. None of the
 * methods return data; results reach the UI only through these fields. The view model itself sets
 * state only in the loading flag, which it raises and lowers around file uploads.
 */
package com.syvolin.goods.train.client.ui.businessCircle.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvolin.goods.train.client.network.StateLiveData
import com.syvolin.goods.train.client.ui.businessCircle.bean.CircleListBean
import com.syvolin.goods.train.client.ui.businessCircle.bean.CircleUploadBean
import com.syvolin.goods.train.client.ui.businessCircle.bean.CommentListBean
import com.syvolin.goods.train.client.ui.businessCircle.bean.SubmitCircleBean

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BusinessViewModel(val businessResp: BusinessResp) : ViewModel() {

    /**
     * The same live data is passed to every per-file call in one upload, so observers must expect
     * more than one result from a single batch.
     */
    val circleUploadBean = StateLiveData<CircleUploadBean>()
    val submitBeanLiveData = StateLiveData<SubmitCircleBean>()
    val checkInputSourceLiveData = StateLiveData<String>()
    var cicleListLiveData = StateLiveData<CircleListBean>()
    var publishCommentLiveData = StateLiveData<String>()
    var commentListLiveDta = StateLiveData<CommentListBean>()
    var shieldArticleLiveDta = StateLiveData<String>()
    var deleteArticleLiveDta = StateLiveData<String>()
    var commentShieldLiveDta = StateLiveData<String>()
    var commentDeleteLiveDta = StateLiveData<String>()

    /**
     * Set to true while uploadCircleFile runs and false when it ends; screens collect it through
     * the read-only showloadStateFlow.
     */
    var _showloadStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var showloadStateFlow: StateFlow<Boolean> = _showloadStateFlow.asStateFlow()

    fun uploadCircleFile(files: List<File>) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                withContext(Dispatchers.IO) {
                    // Files go up one at a time on the IO dispatcher. An empty list skips the
                    // loop, so the flag just goes true and then back to false.
                    for (f in files) {
                        // Adds 100 ms before each file, so three files wait 300 ms in total on top
                        // of the uploads.
                        delay(100)
                        businessResp.uploadCircleFile(f, circleUploadBean)
                    }
                }

                _showloadStateFlow.emit(false)

            } catch (e: Exception) {
                // Any exception from the batch ends the remaining uploads. It is swallowed here
                // after the flag is cleared, so the loader never stays shown.
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * Like the methods below, this only launches the repository call; the outcome arrives later in
     * the matching live data.
     */
    fun submitData(map: HashMap<String, String>) {
        viewModelScope.launch {
            businessResp.submitData(map, submitBeanLiveData)
        }
    }

    fun checkCanInputSource() {

        viewModelScope.launch {
            businessResp.checkCanInputSource(checkInputSourceLiveData)
        }
    }

    fun circleList(map: HashMap<String, Any>) {
        viewModelScope.launch {
            businessResp.circleList(map, cicleListLiveData)
        }
    }

    fun submitComment(map: HashMap<String, Any>) {
        viewModelScope.launch {
            businessResp.commentSubmit(map, publishCommentLiveData)
        }
    }

    fun getCommentList(id: String) {
        viewModelScope.launch {
            businessResp.commentList(id, commentListLiveDta)
        }
    }

    fun shieldArticle(id: String) {
        viewModelScope.launch {
            businessResp.acticleDisable(id,shieldArticleLiveDta)
        }
    }

    fun deleteArticle(id: String) {
        viewModelScope.launch {
            businessResp.acticleDelete(id,deleteArticleLiveDta)
        }
    }

    fun commentShield(tradeCommentId: String) {
        viewModelScope.launch {
            businessResp.commentDisable(tradeCommentId, commentShieldLiveDta)
        }
    }

    fun commentDelete(tradeCommentId: String) {
        viewModelScope.launch {
            businessResp.commentDelete(tradeCommentId,commentDeleteLiveDta)
        }
    }
}
