/*
 * Wraps Koin's getViewModel call in a no-argument function, so a fragment can fetch its
 * AccountBookViewModel on demand; the owner provider picks which ViewModel store holds the
 * instance.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AccountBookViewModelProvider(
    private val fragment:Fragment,
    private val qualifier: Qualifier?,
    private val stateProvider: (()-> Bundle)?,
    private val ownerProvider: ()-> ViewModelOwner,
    private val paramProvider: (()-> ParametersHolder)?
) : () -> AccountBookViewModel{
    override fun invoke(): AccountBookViewModel {
        // Nullable qualifier, state and parameter providers are passed through to Koin unchanged.
        return fragment.getViewModel(qualifier,stateProvider,ownerProvider,
            AccountBookViewModel::class,paramProvider)
    }
}
