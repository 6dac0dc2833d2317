/*
 * Exposes the fragment's checkTakePic as a plain function for use as an action.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

/**
 * 拍照
 */
class TakePicAction(private val fragment: IncomeAllFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkTakePic()
    }
}
