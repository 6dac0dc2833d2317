/*
 * Resolves AccountBookViewModel through the fragment's Koin container each time it is invoked, so
 * it can act as a deferred view-model factory.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AccountBookViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The owner lambda picks which ViewModelStore holds the instance. Qualifier, state and
     * parameters are passed through as given, and any of them may be null.
     */
    override fun invoke(): ViewModel = fragment.getKoin().getViewModel(
        qualifier,
        state,
        owner,
        AccountBookViewModel::class,
        parameters
    )
}
