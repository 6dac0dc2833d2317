/*
 * Builds a Koin ViewModelOwner in which the fragment serves as both the ViewModel store owner and
 * the saved-state registry owner.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val fragment: Fragment) : () ->ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
