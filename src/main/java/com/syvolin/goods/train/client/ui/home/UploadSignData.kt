/*
 * Runs three calls in order: it uploads the signature, creates the order with the returned URL,
 * then fetches the pay amount, and it stops at the first response whose code isn't 200.
 */
package com.syvolin.goods.train.client.ui.home

import java.io.File

/**
 *
 *@Describe: ---->点检 进行上传图片 上传数据
 *首先上传图片 如果返回为200 说明上传成功 然后将 点检数据上传 上传成功返回200后获取支付金额
 **/

internal suspend fun HomeViewModel.uploadSignData(
    signFile: File,
    map: HashMap<String, String>
) {
    val uploadBean = mainResp.uploadSignFile(signFile)
    // Posted before the code check, so observers see failed uploads too.
    _lemonChaSignLiveData.postValue(uploadBean)
    if (uploadBean.code != 200) {
        return
    }
    map["signaturePic"] = uploadBean.data?.url.toString()
    val createBean = mainResp.createSignViewOrder(map)
    _orderBeanLiveData.postValue(createBean)
    if (createBean.code != 200) {
        return
    }
    val payBean = mainResp.getPayMoney()
    if (payBean.code != 200 || payBean.data?.amount == null) {
        return
    }
    val amount = payBean.data?.amount.toString()
    val ordNumber = createBean.data?.orderNumber.toString()
    val ordId = createBean.data?.id.toString()
    // Reached only when every step succeeded and an amount came back.
    _lemonChaMoneyFlow.postValue(OrderMoneyBean(amount, ordNumber, ordId))
}
