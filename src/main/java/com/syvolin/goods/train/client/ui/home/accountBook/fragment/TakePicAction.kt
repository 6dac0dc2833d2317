/*
 * Adapts the fragment's checkTakePic into a no-argument action.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

class TakePicAction(private val fragment:ExpenseAllFragment):()->Unit {
    override fun invoke() {
        fragment.checkTakePic()
    }

}
