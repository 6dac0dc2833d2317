/*
 * Holds a video flag, a media URL and a cover URL.
 */
package com.syvolin.goods.train.client.bean

import java.io.Serializable

/**
 * This is not a data class, so two instances are equal only if they are the same object.
 */
class VideoOrImgBean(
    var isVideo: Boolean,
    var videoUrl: String,
    var coverUrl: String
) :
    Serializable
