/*
 * Mutable data holder pairing two integers, posiiton and current, with value equality.
 */
package com.syvolin.goods.train.client.ui.businessCircle.viewModel

data class SendChildBean(
    var posiiton: Int,
    var current: Int
)
