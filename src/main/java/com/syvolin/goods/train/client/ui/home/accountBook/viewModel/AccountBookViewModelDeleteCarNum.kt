/*
 * Deletes a car number by id through accountResp and returns the resulting CarNumBean; exceptions
 * reach the caller.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarNumBean

suspend fun AccountBookViewModel.deleteCarNumResult(carNumId: String): CarNumBean {
    val bean = accountResp.carNumDeleteResp(carNumId)
    return bean
}
