/*
 * Switching car clears any locate selection, brings back the date row in place of the route
 * summary and reloads from the first page.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.view.View
import com.syvolin.goods.train.client.databinding.AccountBookAccountBinding

private suspend fun AccountBookFragment.selectCarNum(index: Int) {

    calcCarNumChange(index)

    resetLocateSelect()

    (binding as AccountBookAccountBinding).llAccountDate.visibility= View.VISIBLE
    (binding as AccountBookAccountBinding).tvAccountRange.visibility = View.GONE

    pageNum = 1
    getList()
}
