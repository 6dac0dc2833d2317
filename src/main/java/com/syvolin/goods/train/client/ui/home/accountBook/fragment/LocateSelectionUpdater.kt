/*
 * Applies the locate entry chosen at index in a bottom sheet to the account book screen, then
 * reloads the list and closes the sheet.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class LocateSelectionUpdater(
    private val fragment: AccountBookFragment,
    private val index: Int,
    private val dialog: BottomSheetDialog
) {
    suspend fun run() {
        fragment.locateMoreChange(index)
        fragment.locateMoreAdapter.notifyDataSetChanged()
        // Each item is marked selected only if its id equals locateSelectId, and every other item
        // is cleared.
        for (item in fragment.locateList) item.selected = item.id == fragment.locateSelectId
        fragment.locateAdapter.notifyDataSetChanged()
        // index must lie within locateAllList, or this throws IndexOutOfBoundsException.
        val data = fragment.locateAllList[index]
        fragment.startTime = data.startTime
        fragment.endTime = data.endTime
        // The date row is swapped for a range label showing the route, the dates and the vehicle
        // numbers. A null number shows as empty.
        fragment.binding.llAccountDate.visibility = View.GONE
        fragment.binding.tvAccountRange.visibility = View.VISIBLE
        fragment.binding.tvAccountRange.text =
            "${data.startAddr} - ${data.endAddr}   ${fragment.getDateFormatStr(data.startTime)} - ${fragment.getDateFormatStr(data.endTime)}" +
                    "\n牵引车:${data.tractorNum ?: ""} 挂车:${data.trailerNum ?: ""}"
        fragment.resetCarNumSelect()
        // The page is reset to 1 before getList, so the observer replaces the rows instead of
        // appending them.
        fragment.pageNum = 1
        fragment.getList()
        dialog.dismiss()
    }
}
