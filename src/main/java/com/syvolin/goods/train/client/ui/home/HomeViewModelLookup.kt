/*
 * Resolves HomeViewModel through the fragment's Koin container each time it is invoked. The
 * qualifier, state, owner and parameters suppliers are passed to Koin unchanged, so the owner
 * decides which ViewModelStore holds the instance.
 */
package com.syvolin.goods.train.client.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeViewModelLookup(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val state: (() -> Bundle)? = null,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> ViewModel {
    override fun invoke(): ViewModel = fragment.getKoin().getViewModel(
        qualifier,
        state,
        owner,
        HomeViewModel::class,
        parameters
    )
}
