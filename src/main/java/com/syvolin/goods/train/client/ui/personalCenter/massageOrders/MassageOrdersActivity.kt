/*
 * Shows orders in five swipeable pages, one per status filter, under a tab strip. The adapter
 * takes its page count and its pages from fgtList, and the tab mediator labels each tab from
 * listDate by the same index, so the two lists must keep the same length and order.
 */
package com.syvolin.goods.train.client.ui.personalCenter.massageOrders

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.ActivityMassageOrdersBinding

class MassageOrdersActivity : BaseActivity<ActivityMassageOrdersBinding>() {
    private lateinit var adapter: OrderAdapter
    /**
     * These are factories, not instances, so the adapter can build a fresh page whenever it asks
     * for one; the first page passes -1 and the rest pass 0 to 3.
     */
    var fgtList = arrayListOf<() -> Fragment>({
        OrderFgt.getFgt(-1)
    }, {
        OrderFgt.getFgt(0)
    }, {
        OrderFgt.getFgt(1)
    }, {
        OrderFgt.getFgt(2)
    }, {
        OrderFgt.getFgt(3)
    })
    var listDate = arrayListOf("全部", "已发起", "进行中", "已完成", "已取消")

    override fun initData() {
        binding.baseTitle.back.setColorFilter(Color.BLACK)
        binding.baseTitle.baseRight.visibility = View.GONE
        binding.baseTitle.baseTitle.text = "我的订单"

        adapter = OrderAdapter(this)
        binding.orderManagerPage.adapter = adapter
        TabLayoutMediator(binding.orderManagerTab, binding.orderManagerPage) { tab, position ->
            tab.text = listDate[position]
        }.attach()
    }

    override fun requestData() {
    }

    inner class OrderAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return fgtList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Each call runs the factory, so a page that is built again gets a new fragment.
            return fgtList[position]()
        }
    }
}
