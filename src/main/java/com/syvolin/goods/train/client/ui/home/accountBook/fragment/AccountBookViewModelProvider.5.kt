/*
 * Packages a Koin view model lookup as a function object, so an AccountBookViewModel is resolved
 * when the provider is invoked rather than when it is built.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AccountBookViewModelProvider(val fragment:Fragment, val qualifier:Qualifier?, val state: (() -> Bundle)?, val owner: () -> ViewModelOwner, private val parameters: Function0<ParametersHolder>?)  : () -> AccountBookViewModel{
    override operator fun invoke(): AccountBookViewModel {
        // Each call goes back to Koin; the owner lambda picks the store that keeps the instance.
        return fragment.getViewModel<AccountBookViewModel>(qualifier,  state, owner, parameters)
    }
}
