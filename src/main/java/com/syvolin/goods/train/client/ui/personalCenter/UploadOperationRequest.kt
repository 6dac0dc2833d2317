/*
 * Builds the same id and informationVODocs map as the insurance upload, sending it through
 * personalResp.uploadOperation with uploadInsureLiveData.
 */
package com.syvolin.goods.train.client.ui.personalCenter

import com.syvolin.goods.train.client.bean.uploadFileBean

/**
 * 上传营运资料
 */
suspend fun PersonalCenterViewModel.uploadOperationRequest(id: String, list: List<uploadFileBean>) {
    val map = HashMap<String, Any>()
    map["id"] = id
    map["informationVODocs"] = list
    personalResp.uploadOperation(map, uploadInsureLiveData)
}
