/*
 * Supplies a Koin ViewModelOwner that uses the fragment as both the view model store owner and the
 * saved state registry owner.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(val fragment: Fragment)  :
    () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            fragment,
            fragment
        )
    }
}
