/*
 * Immutable, serializable data class for a user record with fourteen properties.
 */
package com.syvolin.goods.train.client.bean

import java.io.Serializable

/**
 * Java serialization fails at runtime if avatar holds a value that is not Serializable.
 */
data class UserInfoBean(
    val avatar: Any,
    val birthday: String,
    val createDate: String,
    val customerId: Int,
    val dedication: Int,
    val id: Int,
    val isMember: Int,
    val loginDate: String,
    val phone: String,
    val score: Int,
    val status: Int,
    val userName: String,
    val collectNumber: String,
    val browseNumber: String,
) : Serializable
