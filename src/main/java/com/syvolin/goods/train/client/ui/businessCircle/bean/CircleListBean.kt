package com.syvolin.goods.train.client.ui.businessCircle.bean

/**
 * List may be null or contain null items; total is a separate count, not list size.
 */
data class CircleListBean(
    var list: List<CircleItemBean?>?,
    var total: Int
)
