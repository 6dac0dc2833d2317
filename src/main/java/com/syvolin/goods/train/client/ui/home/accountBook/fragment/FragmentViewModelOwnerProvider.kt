/*
 * Gives Koin the view model owner for a fragment by passing the same fragment as both arguments.
 * The fragment's own store and state then scope the view model.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/** ExpenseFragment.accountModel代理扩展类:获取viewModelOwner */
class FragmentViewModelOwnerProvider(
    private val viewModelFragment: Fragment
) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(viewModelFragment, viewModelFragment)
    }
}
