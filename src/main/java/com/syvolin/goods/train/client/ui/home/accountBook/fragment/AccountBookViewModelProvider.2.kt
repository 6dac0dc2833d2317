/*
 * Wraps Koin's view-model lookup for AccountBookViewModel in a no-argument function object. The
 * fragment, qualifier and the state, owner and parameter suppliers are captured at construction,
 * and the lookup runs only when the object is invoked.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AccountBookViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
):() -> ViewModel{
    /**
     * Each call hands all captured values to Koin's getViewModel. The suppliers are passed as
     * functions and are not called here.
     */
    override fun invoke(): ViewModel = fragment.getViewModel(qualifier,state,owner,AccountBookViewModel::class,parameters)
}
