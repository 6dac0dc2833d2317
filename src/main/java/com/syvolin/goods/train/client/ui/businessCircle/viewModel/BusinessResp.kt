/*
 * Each method wraps one BusinessCircleService call in a lambda and passes it, with the caller's
 * StateLiveData, to executeReqWithFlow from BaseRepository. Results reach the caller through that
 * LiveData, not through a return value. Only uploadCircleFile prepares its request, by turning a
 * File into a multipart part. The other methods forward their map or id unchanged.
 */
package com.syvolin.goods.train.client.ui.businessCircle.viewModel

import com.syvolin.goods.train.client.base.BaseRepository
import com.syvolin.goods.train.client.network.StateLiveData
import com.syvolin.goods.train.client.tools.VIDEO_EXTENSIONS
import com.syvolin.goods.train.client.tools.getExtension
import com.syvolin.goods.train.client.ui.businessCircle.ProgressRequestBody
import com.syvolin.goods.train.client.ui.businessCircle.bean.CircleListBean
import com.syvolin.goods.train.client.ui.businessCircle.bean.CircleUploadBean
import com.syvolin.goods.train.client.ui.businessCircle.bean.CommentListBean
import com.syvolin.goods.train.client.ui.businessCircle.bean.SubmitCircleBean
import okhttp3.MultipartBody
import java.io.File

/**
 * 商圈相关接口的数据仓库
 */
class BusinessResp(private val businessService: BusinessCircleService) : BaseRepository() {

    //上传商圈文件
    suspend fun uploadCircleFile(
        file: File, liveData: StateLiveData<CircleUploadBean>
    ) {

        // The value getExtension returns for the absolute path is checked against
        // VIDEO_EXTENSIONS. Anything outside that set, including a missing or unrecognised
        // extension, is sent as image.
        val fileType = if (VIDEO_EXTENSIONS.contains(file.absolutePath.getExtension())) {
            "video"
        } else {
            "image"
        }
        // 上传进度回调不做处理
        val fileRequestBody = ProgressRequestBody(file, fileType) { _, _ ->


        }
        // The part uses the form field name file and the bare file name rather than the full path.
        val body = MultipartBody.Part.createFormData("file", file.name, fileRequestBody)
        // The call is passed as a lambda, so executeReqWithFlow decides when it runs, while the
        // body above is built once per upload.
        executeReqWithFlow({ businessService.uploadCircleFile(body) }, liveData)

    }

    suspend fun submitData(
        map: HashMap<String, String>, liveData: StateLiveData<SubmitCircleBean>
    ) {
        // The map goes to publishArticle as given, and no keys are added or checked here.
        executeReqWithFlow({ businessService.publishArticle(map) }, liveData)
    }

    //检查这个用户可以输出内容说明
    suspend fun checkCanInputSource(liveData: StateLiveData<String>) {
        executeReqWithFlow({ businessService.checkCanInputSource() }, liveData)
    }


    //文章列表
    suspend fun circleList(
        map: HashMap<String, Any>, liveData: StateLiveData<CircleListBean>
    ) {
        executeReqWithFlow({ businessService.circleList(map) }, liveData)

    }

    /**
     * 评论提交
     */
    suspend fun commentSubmit(map: HashMap<String, Any>, liveData: StateLiveData<String>) {
        executeReqWithFlow({ businessService.commentSubmitApi(map) }, liveData)
    }

    /**
     * 评论列表
     */
    suspend fun commentList(id: String, liveData: StateLiveData<CommentListBean>) {
        executeReqWithFlow({ businessService.commentListApi(id) }, liveData)
    }


    /**
     * 文章隐藏
     */
    suspend fun acticleDisable(id: String, liveData: StateLiveData<String>) {
        // The id is forwarded unchanged, and articles and comments use separate hide and delete
        // endpoints.
        executeReqWithFlow({ businessService.articleDisableApi(id) }, liveData)
    }

    /**
     * 文章删除
     */
    suspend fun acticleDelete(id: String, liveData: StateLiveData<String>) {
        executeReqWithFlow({ businessService.articleDeleteApi(id) }, liveData)
    }


    /**
     * 评论隐藏
     */
    suspend fun commentDisable(id: String, liveData: StateLiveData<String>) {
        executeReqWithFlow({ businessService.commentDisableApi(id) }, liveData)
    }


    /**
     * 评论删除
     */
    suspend fun commentDelete(id: String, liveData: StateLiveData<String>) {
        executeReqWithFlow({ businessService.commentDeleteApi(id) }, liveData)
    }


}
