/*
 * Appends each non-null file batch to picList and redraws the whole image adapter, observed on the
 * view lifecycle.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

/**
 * 监听文件列表变化，追加到图片列表并刷新适配器。
 */
fun IncomeFragment.observeFiles() {
    accountModel.fileLiveData.observe(viewLifecycleOwner) {
        it?.let {
            picList.addAll(it)
            addAdapter.notifyDataSetChanged()
        }
    }
}
