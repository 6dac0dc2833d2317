/*
 * Supplies a Koin ViewModelOwner that uses the fragment as both its view-model store and its
 * saved-state registry.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwner(private val fragment: Fragment): () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
