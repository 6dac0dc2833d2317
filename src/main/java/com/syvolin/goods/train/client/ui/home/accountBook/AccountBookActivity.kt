/*
 * Builds the bookkeeping screen from its launch extras. classify picks which pair of forms is used
 * and whether the expense tab opens first. An AccountData extra narrows the pager to the one form
 * that matches that entry and fills it in. The fragment list and the title list are filled
 * together in initData, and both the ViewPager2 adapter and the TabLayoutMediator read them by
 * position. The forms call deleteFileByPath once an entry has been saved.
 */
package com.syvolin.goods.train.client.ui.home.accountBook

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AccountBookLayoutBinding
import com.syvolin.goods.train.client.databinding.AccountBookTabItemBinding
import com.syvolin.goods.train.client.ui.businessCircle.tool.StorageUtils
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountData
import com.syvolin.goods.train.client.ui.home.accountBook.fragment.ExpenseAllFragment
import com.syvolin.goods.train.client.ui.home.accountBook.fragment.ExpenseFragment
import com.syvolin.goods.train.client.ui.home.accountBook.fragment.IncomeAllFragment
import com.syvolin.goods.train.client.ui.home.accountBook.fragment.IncomeFragment
import kotlinx.coroutines.launch

//记一笔：收入、支出两页；带 accountData 打开时只显示这条账单那一页，用来修改
class AccountBookActivity : BaseActivity<AccountBookLayoutBinding>() {
    /**
     * "0" income and "1" expense use IncomeFragment / ExpenseFragment, "2" and "3" the
     * IncomeAllFragment / ExpenseAllFragment pair; no extra means a new entry, "0".
     */
    private var classify = "0"
    /**
     * Non-null only when editing; it decides how many pages there are and whether the fill-in
     * callback is registered.
     */
    private var accountData: AccountData? = null
    /**
     * fragments and titles are appended in pairs, so index i of each describes the same page; the
     * adapter and the tab labels both rely on that.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    override fun initData() {
        classify = intent.getStringExtra("classify") ?: "0"
        accountData = intent.getParcelableExtra("accountData")
        binding.baseTitle.text = "记账"
        binding.ivAccountbookBack.setOnClickListener { finish() }

        val isAll = classify == "2" || classify == "3"
        val isExpense = classify == "1" || classify == "3"
        // Example: classify "3" with an AccountData makes isAll and isExpense true, so this branch
        // is skipped and only ExpenseAllFragment is added, giving one tab; with no AccountData,
        // both branches add a page.
        if (accountData == null || !isExpense) {
            fragments.add(if (isAll) IncomeAllFragment() else IncomeFragment())
            titles.add("收入")
        }
        if (accountData == null || isExpense) {
            fragments.add(if (isAll) ExpenseAllFragment() else ExpenseFragment())
            titles.add("支出")
        }
        accountData?.let { data ->
            // The form can only be filled once the fragment has built its views in initData.
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                // Registered before the adapter is set, so the first view creation is seen. It is
                // not recursive (false) because the pager's fragments live in this activity's
                // supportFragmentManager. Every form type is matched because only one of them
                // exists while editing.
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    when (f) {
                        is IncomeFragment -> f.setData(data)
                        is ExpenseFragment -> f.setData(data)
                        is IncomeAllFragment -> f.setData(data)
                        is ExpenseAllFragment -> f.setData(data)
                    }
                }
            }, false)
        }

        binding.vpAccountbook.adapter = VpAdapter(this)
        TabLayoutMediator(binding.tabLayout1, binding.vpAccountbook) { tab, position ->
            val tabBinding = AccountBookTabItemBinding.inflate(layoutInflater)
            tabBinding.tabText.text = titles[position]
            tab.customView = tabBinding.root
        }.attach()
        // Only a new entry has two pages, so index 1 is the expense tab; the jump is immediate
        // (false), so no swipe animation plays on open.
        if (accountData == null && isExpense) {
            binding.vpAccountbook.setCurrentItem(1, false)
        }
    }

    override fun requestData() {
    }

    /**
     * Called by the forms after an entry was added: removes the photos the camera left in the
     * app's Pictures folder.
     */
    fun deleteFileByPath() {
        // Runs in lifecycleScope, so the deletion is cancelled if this screen is destroyed first.
        lifecycleScope.launch {
            StorageUtils.deleteAllPictures(this@AccountBookActivity)
        }
    }

    inner class VpAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
