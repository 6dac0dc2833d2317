/*
 * One stored file: name, suffix, url, id and two Int status fields.
 */
package com.syvolin.goods.train.client.bean

data class ArchivesDetailBeanItem(
    val fileName: String,
    val id: Int,
    val isClient: Int,
    val auditStatus: Int,
    val suffix: String,
    val url: String
)
