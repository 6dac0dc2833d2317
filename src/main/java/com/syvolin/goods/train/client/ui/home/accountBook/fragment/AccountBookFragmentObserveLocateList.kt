/*
 * Rebuilds the locate items from a successful response: the full list is kept in locateAllList,
 * while locateList holds a leading blank-id entry, the items and selection flags matching
 * locateSelectId.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.annotation.SuppressLint
import com.syvolin.goods.train.client.ui.home.accountBook.bean.LocateBeanData

@SuppressLint("NotifyDataSetChanged")
private fun AccountBookFragment.observeLocateList() {

    accountBookViewModel.locateListLiveData.observe(viewLifecycleOwner) {
        if (it != null && it.code == 200) {
            if (it.data != null) {
                locateAllList.clear()
                locateAllList.addAll(it.data!!)

                locateList.clear()
                locateList.add(LocateBeanData(id = ""))
                // Long lists show only the first six entries followed by a "more" entry
                if (it.data!!.size > 7) {
                    locateList.addAll(it.data!!.take(6))
                    locateList.add(LocateBeanData(id = "-1"))
                } else {
                    locateList.addAll(it.data!!)
                }
                locateList.forEach { item ->
                    item.selected = item.id == locateSelectId
                }
                locateAdapter.notifyDataSetChanged()
            }
        }
    }
}
