/*
 * After a successful locate deletion, shows a toast, raises the shared change flag in Config and
 * reloads the locate list.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast
import com.syvolin.goods.train.client.tools.Config

private fun AccountBookFragment.observeDeleteLocate() {

    accountBookViewModel.deleteLocateLiveData.observe(viewLifecycleOwner) {
        if (it != null && it.code == 200) {
            Toast.makeText(requireActivity(), "删除成功", Toast.LENGTH_SHORT).show()
            Config.setCarNumOrLocateChange(true)
            getLocateListData()
        }
    }
}
