/*
 * Supplies the fragment's AccountBookViewModel on demand by passing its stored qualifier, state,
 * owner and parameter factories to Koin's Fragment.getViewModel. As a Function0 it can act as the
 * initializer of a lazy property. Each invoke repeats the lookup, and Koin and the owner's
 * ViewModelStore decide whether an existing instance is reused.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/** ExpenseFragment.accountModel代理扩展类:Fragment的getViewModel */
class AccountBookViewModelProvider(
    private val viewModelFragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Bundle>?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<DefinitionParameters>?
) : Function0<AccountBookViewModel> {

    override fun invoke(): AccountBookViewModel {
        // The class argument fixes the resolved type to AccountBookViewModel whatever the
        // qualifier is.
        return viewModelFragment.getViewModel(
            qualifier,
            state,
            owner,
            AccountBookViewModel::class,
            parameters
        )
    }
}
