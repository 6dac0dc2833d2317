/*
 * Each non-null file list from fileLiveData is appended to picList rather than replacing it, then
 * addAdapter redraws; both fragments use the same logic.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

private fun ExpenseFragment.observeFileList() {
    accountModel.fileLiveData.observe(viewLifecycleOwner) { list ->
        list?.let {
            picList.addAll(it)
            addAdapter.notifyDataSetChanged()
        }
    }
}

fun IncomeAllFragment.observeFileList() {
    accountModel.fileLiveData.observe(viewLifecycleOwner) {
        it?.let { list ->
            picList.addAll(list)
            addAdapter.notifyDataSetChanged()
        }
    }
}
