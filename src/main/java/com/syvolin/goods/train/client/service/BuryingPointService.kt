/*
 * Declares one Retrofit endpoint that posts a caller-built map as the body of a burying-point
 * request.
 */
package com.syvolin.goods.train.client.service

import com.syvolin.goods.train.client.base.BaseResp
import retrofit2.http.Body
import retrofit2.http.POST

interface BuryingPointService {

    @POST("carinfo//burying-point")
    suspend fun buryingPoint(
        @Body map: HashMap<String, Any>
    ): BaseResp<Any>
}
