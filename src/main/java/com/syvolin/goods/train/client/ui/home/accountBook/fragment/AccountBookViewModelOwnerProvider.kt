/*
 * Supplies Koin a ViewModelOwner that uses the fragment as both the store owner and the
 * saved-state owner.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class AccountBookViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
