/*
 * Describes one uploaded file record: name, type, folder, suffix, URL and an isDeleted integer.
 */
package com.syvolin.goods.train.client.bean

data class uploadFileBean(
    val archivesNum: Any,
    val archivesNumId: Any,
    val carId: Any,
    val carNumber: Any,
    val fileName: String,
    val fileType: String,
    val folderName: String,
    val id: Any,
    val insuranceScanResult: Any,
    val isDeleted: Int,
    val suffix: String,
    val url: String
)
