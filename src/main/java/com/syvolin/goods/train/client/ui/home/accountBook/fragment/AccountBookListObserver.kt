/*
 * Feeds each account-list result from the fragment's view model into the fragment's list state and
 * refresh control. Call observe() only once the fragment's view exists, because it binds to
 * viewLifecycleOwner.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.widget.Toast
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountListBean
import kotlinx.coroutines.CoroutineScope

internal class AccountBookListObserver(
    private val fragment: AccountBookFragment,
    private val scope: CoroutineScope
) {
    fun observe() {
        fragment.accountBookViewModel.accountListLiveData.observe(fragment.viewLifecycleOwner) {
            onAccountList(it)
        }
    }

    private fun onAccountList(it: AccountListBean?) {
        // The indicators stop before any check, so a null or failed result still ends the spinner.
        fragment.binding.swipeRefresh?.finishRefresh()
        fragment.binding.swipeRefresh?.finishLoadMore()
        if (it == null) {
            fragment.binding.swipeRefresh?.finishRefresh()
            fragment.binding.swipeRefresh?.finishLoadMore()
            return
        }
        if (it.code != 200) {
            Toast.makeText(fragment.requireActivity(), it.msg.toString(), Toast.LENGTH_SHORT).show()
            return
        }
        fragment.total = it.data?.total ?: 0
        // Page 1 replaces the rows, and later pages append to what is already there.
        if (fragment.pageNum == 1) fragment.accountList.clear()
        // Null entries and a missing list are dropped.
        val list = it.data?.list?.filterNotNull() ?: emptyList()
        fragment.accountList.addAll(list)
        fragment.checkAdapter.notifyDataSetChanged()
    }
}
