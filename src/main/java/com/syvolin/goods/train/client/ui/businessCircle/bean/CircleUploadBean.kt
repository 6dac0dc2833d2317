/*
 * Holds one nullable url string; two instances are equal when their urls match.
 */
package com.syvolin.goods.train.client.ui.businessCircle.bean

data class CircleUploadBean(var url: String?)
