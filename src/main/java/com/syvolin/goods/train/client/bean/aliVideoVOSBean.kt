/*
 * Data class pairing a video ID with its play and cover URLs.
 */
package com.syvolin.goods.train.client.bean

data class aliVideoVOSBean(
    val playURL: String,
    val coverURL: String,
    val videoId: String,
)
