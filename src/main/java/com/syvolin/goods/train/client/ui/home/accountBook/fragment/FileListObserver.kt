/*
 * Appends files emitted by fileLiveData, observed against the fragment's view lifecycle, to
 * picList and refreshes the attachment adapter.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

/**
 * 文件列表观察处理任务
 * 观察 fileLiveData 并更新附件列表
 */
internal class FileListObserver(
    private val fragment: ExpenseAllFragment
) {
    
    fun observe() {
        fragment.accountModel.fileLiveData.observe(fragment.viewLifecycleOwner) { list ->
            list?.let {
                // Each batch is appended, so repeated emissions pile up.
                fragment.picList.addAll(it)
                fragment.addAdapter.notifyDataSetChanged()
            }
        }
    }
}
