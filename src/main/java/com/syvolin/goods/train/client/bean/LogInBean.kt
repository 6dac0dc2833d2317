/*
 * Login result: the access token, its expires_in count and the user's UserInfo.
 */
package com.syvolin.goods.train.client.bean

data class LogInBean(
    val access_token: String,
    val expires_in: Int,
    val user_info: UserInfo
)
