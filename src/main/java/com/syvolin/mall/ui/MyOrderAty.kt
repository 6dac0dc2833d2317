/*
 * Hosts three order tabs in a ViewPager2, with each tab showing one MallOrderFgt for a logistics
 * status. The tab titles in mList and the fragments in fgtList share the same index, so the two
 * lists must stay in step.
 */
package com.syvolin.mall.ui

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvolin.mall.base.BaseActivity
import com.syvolin.mall.databinding.AtyMyOrderBinding

class MyOrderAty : BaseActivity<AtyMyOrderBinding>() {

    val mList = arrayListOf("全部","待发货","已发货")
    /**
     * An empty status lists all orders, "0" lists orders awaiting shipment, and "1" lists shipped
     * orders, matching the tab titles at the same positions.
     */
    var fgtList: ArrayList<Fragment> = arrayListOf(
        MallOrderFgt.getFgt(""),
        MallOrderFgt.getFgt("0"),
        MallOrderFgt.getFgt("1")
    )
    override fun requestData() {

    }

    override fun initData() {
        binding.baseTitle.titleTv.text = "我的订单"

        binding.orderPager.adapter = OrderAdapter(this)
        TabLayoutMediator(binding.orderTab, binding.orderPager) { tab: TabLayout.Tab, pos: Int ->
            tab.text = mList[pos]
            tab.customView?.setBackgroundColor(Color.WHITE)
        }.attach()
    }

    /**
     * Returns the pre-built fragments instead of creating new ones, so the page count follows
     * fgtList.
     */
    inner class OrderAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fgtList.size

        override fun createFragment(position: Int): Fragment {
            return fgtList[position]
        }
    }
}
