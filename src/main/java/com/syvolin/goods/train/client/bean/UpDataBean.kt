package com.syvolin.goods.train.client.bean

/**
 * Update record: download path, info text, Int versionCode, versionNumber string.
 */
data class UpDataBean(val apkDownloadPath:String,
                      val updateInfo:String,
                      val versionCode:Int,
                      val versionNumber:String
)
