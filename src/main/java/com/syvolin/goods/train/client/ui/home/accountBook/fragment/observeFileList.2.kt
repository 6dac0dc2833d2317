package com.syvolin.goods.train.client.ui.home.accountBook.fragment

/**
 * Appends rather than replaces, so each emission adds to existing pictures; null is ignored.
 */
fun IncomeAllFragment.observeFileList() {
    accountModel.fileLiveData.observe(viewLifecycleOwner) {
        it?.let { list ->
            picList.addAll(list)
            addAdapter.notifyDataSetChanged()
        }
    }
}
