/*
 * Shows the account-book home screen as tabs over a pager, starting with a bookkeeping page and a
 * statistics page. It adds an approval page once the team-member request reports code 200 with a
 * non-empty list. initData fills the shared fragments list, wires the adapter and tab titles, and
 * starts observing the result. requestData then starts the fetch whose answer reaches that
 * observer. The fragments list is the single source for both the page count and the page
 * instances.
 */
package com.syvolin.goods.train.client.ui.home.accountBook

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AccountBookMainLayoutBinding
import com.syvolin.goods.train.client.ui.home.accountBook.fragment.AccountBookFragment
import com.syvolin.goods.train.client.ui.home.accountBook.fragment.CheckFragment
import com.syvolin.goods.train.client.ui.home.accountBook.fragment.StatisticsFragment
import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

//记账本首页
class AccountBookMainActivity : BaseActivity<AccountBookMainLayoutBinding>() {
    private val accountBookViewModel: AccountBookViewModel by viewModel()
    val fragments: ArrayList<Fragment> = ArrayList()
    var vpAdapter:VpAdapter? = null

    override fun initData() {
        fragments.add(AccountBookFragment())
        fragments.add(StatisticsFragment())

        vpAdapter = VpAdapter(this)
        binding.vpAccountBookMain.adapter = vpAdapter
        // Swiping is turned off, so pages change only by tapping tabs.
        binding.vpAccountBookMain.isUserInputEnabled = false
        TabLayoutMediator(binding.tbAccountBookMain, binding.vpAccountBookMain) { tab, position ->
            tab.text = when (position) {
                0 -> "记账"
                1 -> "统计分析"
                // Position 2 exists only after the approval page has been appended.
                2 -> "审批"
                else -> ""
            }
        }.attach()

        lifecycleScope.launch {
            launch {
                // 团队有成员时追加审批页
                accountBookViewModel.teamMemberLiveData.observe(this@AccountBookMainActivity) { bean ->
                    if (bean != null) {
                        val code = bean.code
                        val data = bean.data
                        // The page is added only when the response is code 200 with a non-null,
                        // non-empty list. Any other result leaves two tabs.
                        if (code != null && code == 200 && null != data) {
                            if (data.size > 0) {
                                fragments.add(CheckFragment())
                                // The notify makes the adapter re-read getItemCount, and the
                                // attached mediator then builds the third tab.
                                vpAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun requestData() {
        getTeamMember()
    }

    //获取团队里所有的成员
    private fun getTeamMember() {
        accountBookViewModel.getTeamMemberList()
    }

    inner class VpAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * The count is read live from the mutable list, so appended pages appear after the notify.
         */
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
