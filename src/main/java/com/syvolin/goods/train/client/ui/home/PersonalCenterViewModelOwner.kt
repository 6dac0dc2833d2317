/*
 * Builds the ViewModelOwner for PersonalCenterViewModel lookups, with the fragment serving as both
 * the store owner and the state registry owner.
 */
package com.syvolin.goods.train.client.ui.home

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class PersonalCenterViewModelOwner(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        fragment,
        fragment
    )
}
