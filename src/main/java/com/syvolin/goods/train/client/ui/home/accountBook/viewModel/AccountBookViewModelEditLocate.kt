/*
 * Sends edited locate parameters through accountResp and returns the CarNumBean unchanged, running
 * on the caller's dispatcher with no error handling.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import com.syvolin.goods.train.client.ui.home.accountBook.bean.AddLocateParams
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarNumBean

suspend fun AccountBookViewModel.editLocateResult(map: AddLocateParams):CarNumBean{
    val bean = accountResp.locateEditResp(map)
    return bean
}
