/*
 * Function object that runs the fragment's checkTakePic each time it is invoked, usable as a
 * callback.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

internal class CheckTakePicAction internal constructor(private val fragment: IncomeFragment) :
    () -> Unit {
    override operator fun invoke() {
        fragment.checkTakePic()
    }
}
