/*
 * Lets a plain Function0 callback trigger checkTakePic, so all capture logic stays in
 * ExpenseFragment.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

/** 票据拍照入口：交给 fragment 检查并拍照 */
internal class ReceiptTakePicAction(
    private val fragment: ExpenseFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.checkTakePic()
    }
}
