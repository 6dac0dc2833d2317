/*
 * Packs a record id and its uploaded file list into a map for personalResp.uploadInsure, which
 * reports through uploadInsureLiveData.
 */
package com.syvolin.goods.train.client.ui.personalCenter

import com.syvolin.goods.train.client.bean.uploadFileBean

/**
 * 上传保险凭证
 */
suspend fun PersonalCenterViewModel.uploadInsureRequest(id: String, list: List<uploadFileBean>) {
    val map = HashMap<String, Any>()
    map["id"] = id
    map["informationVODocs"] = list
    personalResp.uploadInsure(map, uploadInsureLiveData)
}
