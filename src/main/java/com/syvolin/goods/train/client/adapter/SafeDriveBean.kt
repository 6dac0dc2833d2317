package com.syvolin.goods.train.client.adapter

/**
 * 安全驾驶数据
 */
class SafeDriveBean(
    val txt: String, var isChecked: Boolean
) {
}
