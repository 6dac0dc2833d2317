package com.syvolin.goods.train.client.bean

/**
 * Immutable record of ten fields; the Int fields isPush and moduleId sit beside matching name
 * strings.
 */
data class SystemDataBeanItem(
    val content: String,
    val id: String,
    val isPush: Int,
    val isPushName: String,
    val moduleId: Int,
    val moduleName: String,
    val operateDate: String,
    val operateName: String,
    val operateUser: Int,
    val title: String
)
