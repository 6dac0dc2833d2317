/*
 * Maps a loading flag to showLoading, called with an empty message and false, or to hideLoading.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

/**
 * 加载状态处理任务
 * 处理加载/隐藏加载状态
 */
internal class LoadingStateHandler(
    private val fragment: ExpenseAllFragment
) {
    
    fun handle(showLoading: Boolean) {
        if (showLoading) {
            fragment.showLoading("", false)
        } else {
            fragment.hideLoading()
        }
    }
}
