/*
 * Declares the Retrofit endpoints for trade articles and their comments: publishing, listing,
 * disabling and deleting each, plus an image upload and a check that takes no arguments. Every
 * method is a suspend function, so Retrofit runs the call and returns the decoded BaseResp body,
 * or throws on network or HTTP errors.
 */
package com.syvolin.goods.train.client.ui.businessCircle.viewModel

import com.syvolin.goods.train.client.base.BaseResp
import com.syvolin.goods.train.client.ui.businessCircle.bean.CircleListBean
import com.syvolin.goods.train.client.ui.businessCircle.bean.CircleUploadBean
import com.syvolin.goods.train.client.ui.businessCircle.bean.CommentListBean
import com.syvolin.goods.train.client.ui.businessCircle.bean.SubmitCircleBean
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface BusinessCircleService {

    @POST("carinfo/trade/publishArticle")
    suspend fun publishArticle(@Body request: HashMap<String, String>): BaseResp<SubmitCircleBean>

    @GET("carinfo/trade/article/list")
    suspend fun circleList(@QueryMap map: HashMap<String, Any>): BaseResp<CircleListBean>

    @GET("carinfo/trade/comment/list/{tradeArticleId}")
    suspend fun commentListApi(@Path("tradeArticleId") tradeArticleId:String): BaseResp<CommentListBean>

    @POST("carinfo/trade/comment/publish")
    suspend fun commentSubmitApi(@Body map:HashMap<String, Any>): BaseResp<String>

    /**
     * Comments and articles each have separate disable and delete endpoints; all four take only a
     * path id and send no fields.
     */
    @POST("carinfo/trade/comment/disable/{tradeCommentId}")
    suspend fun commentDisableApi(@Path("tradeCommentId") tradeCommentId:String): BaseResp<String>

    @POST("carinfo/trade/comment/delete/{tradeCommentId}")
    suspend fun commentDeleteApi(@Path("tradeCommentId") tradeCommentId:String): BaseResp<String>

    @POST("carinfo/trade/article/disable/{tradeArticleId}")
    suspend fun articleDisableApi(@Path("tradeArticleId") tradeArticleId:String): BaseResp<String>

    @POST("carinfo/trade/article/delete/{tradeArticleId}")
    suspend fun articleDeleteApi(@Path("tradeArticleId") tradeArticleId:String): BaseResp<String>

    @Multipart
    @POST("carinfo/trade/img/upload")
    suspend fun uploadCircleFile(
        @Part file: MultipartBody.Part
    ): BaseResp<CircleUploadBean>


    @GET("carinfo/trade/checkCanInputSource")
    suspend fun checkCanInputSource():BaseResp<String>

}
