package com.syvolin.goods.train.client.ui.businessCircle.bean

/**
 * List may be null; total is a separate count, not list size.
 */
data class CircleListBean(
    var list: List<CircleItemBean>?,
    var total: Int
)
