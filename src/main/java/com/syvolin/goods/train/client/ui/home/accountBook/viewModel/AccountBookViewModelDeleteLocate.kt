/*
 * Deletes a trip-times locate entry by id through accountResp and returns the CarNumBean;
 * exceptions reach the caller.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarNumBean

suspend fun AccountBookViewModel.deleteLocateResult(tripTimesId: String) : CarNumBean {
    val bean = accountResp.locateDeleteResp(tripTimesId)
    return bean
}
