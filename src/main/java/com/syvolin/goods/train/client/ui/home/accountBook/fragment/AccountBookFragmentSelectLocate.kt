/*
 * Handles a tap on a locate item: the "-1" entry opens the full-list dialog, the blank entry
 * clears the time range, and any other entry takes its start and end times and shows its route
 * summary.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.view.View
import com.syvolin.goods.train.client.databinding.AccountBookAccountBinding

private suspend fun AccountBookFragment.selectLocate(index: Int) {
    val data = locateList[index]
    // The "-1" entry stands for the "more" item
    if (data.id == "-1") {
        showMoreLocateDialog()
        // Returning here leaves the selection and the list unchanged when the "more" entry is
        // tapped.
        return
    }
    if (data.id == "") {
        startTime = ""
        endTime = ""
    } else {
        startTime = data.startTime
        endTime = data.endTime
    }
    locateChange(index)
    locateAdapter.notifyDataSetChanged()
    if (data.id == "") {
        (binding as AccountBookAccountBinding).llAccountDate.visibility= View.VISIBLE
        (binding as AccountBookAccountBinding).tvAccountRange.visibility = View.GONE
    }else{
        (binding as AccountBookAccountBinding).llAccountDate.visibility= View.GONE
        (binding as AccountBookAccountBinding).tvAccountRange.visibility = View.VISIBLE
        (binding as AccountBookAccountBinding).tvAccountRange.text =
            "${data.startAddr} - ${data.endAddr}" + "   ${getDateFormatStr(data.startTime)} - ${getDateFormatStr(data.endTime)}" + "\n牵引车:" + (data.tractorNum
                ?: "") + " 挂车:" + (data.trailerNum ?: "")
    }
    // Choosing a locate clears the car choice before reloading from page one, so only one of the
    // two selections is active.
    resetCarNumSelect()
    pageNum = 1
    getList()
}
