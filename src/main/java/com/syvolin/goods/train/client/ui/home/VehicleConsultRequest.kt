/*
 * Packs id, type and phone into a map and passes it, with vehicleConsultLiveData, to
 * mainResp.vehicleConsult.
 */
package com.syvolin.goods.train.client.ui.home

suspend fun HomeViewModel.vehicleConsultRequest(id: String, type: String, phone: String) {
    val map = HashMap<String, Any>()
    map["id"] = id
    map["type"] = type
    map["phone"] = phone
    mainResp.vehicleConsult(map, vehicleConsultLiveData)
}
