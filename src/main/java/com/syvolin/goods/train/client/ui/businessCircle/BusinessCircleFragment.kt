/*
 * Hosts three BusinessFgt pages in a ViewPager2 with tabs, plus a button that opens
 * PublishCircleActivity. The pages are created once in setupViewPager and held by
 * ChildFragmentAdapter, which can look up the live instance for a position. A publish result code
 * of 2001 jumps back to the first page and calls search on pages, while callParent lets any page
 * ask all pages to refresh through searchWithoutCurrent with the current page index.
 */
package com.syvolin.goods.train.client.ui.businessCircle

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.databinding.BusinessCircleFragmentBinding

class BusinessCircleFragment : BaseFragment<BusinessCircleFragmentBinding>(), ChildFragmentCallback {

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created; only result code 2001 triggers the reset, and any other code, a cancel
     * included, changes nothing.
     */
    private val startLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 2001){
                binding.vpBusiness.currentItem = 0
                refreshFragment()
            }
        }

    private fun refreshFragment() {
        // Only positions 0 and 1 are visited here; any page that is not a BusinessFgt is skipped
        // by the safe cast.
        for (i in 0 until 2) {
            val fgt = (binding.vpBusiness.adapter as? ChildFragmentAdapter)?.getFragment(i)
            (fgt as? BusinessFgt)?.search()
        }
    }

    /**
     * Set in setupViewPager from initData; callParent reads it, so it cannot run before initData.
     */
    lateinit var childAdapter: ChildFragmentAdapter
    override fun initData() {

        // 初始化ViewPager2
        setupViewPager()


        // 连接TabLayout与ViewPager2
        TabLayoutMediator(binding.tbBusiness, binding.vpBusiness) { tab, position ->
            tab.text = when (position) {
                0 -> "买卖圈"
                1 -> "我发布的"
                2 -> "我评论的"
                else -> ""
            }
        }.attach()

        binding.btnCircleAdd.setOnClickListener {
            val intent = Intent(activity, PublishCircleActivity::class.java)
            startLaunch.launch(intent)
        }
    }

    private fun setupViewPager() {
        // 为ViewPager2设置适配器
        childAdapter = ChildFragmentAdapter(this)
        // Each page gets this fragment as its callback, which is how callParent is reached; the
        // two constructor arguments differ per page.
        childAdapter.addFragment(BusinessFgt.newInstance("", 0).apply { this.callback = this@BusinessCircleFragment })
        childAdapter.addFragment(BusinessFgt.newInstance("0", 1).apply { this.callback = this@BusinessCircleFragment })
        childAdapter.addFragment(BusinessFgt.newInstance("1", 2).apply { this.callback = this@BusinessCircleFragment })

        // The pager needs its adapter before TabLayoutMediator.attach in initData, which throws
        // otherwise; with three pages, an offscreen limit of 2 keeps all of them alive at once.
        binding.vpBusiness.adapter = childAdapter

        // 禁用用户滑动
        binding.vpBusiness.isUserInputEnabled = false

        //     可选：设置预加载页数
        binding.vpBusiness.offscreenPageLimit = 2
    }

    // 在Fragment中定义ViewPager适配器
    class ChildFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        private val fragments = mutableListOf<Fragment>()
        private val pageManager = fragment.childFragmentManager
        /**
         * Returns the page the pager currently hosts at this position, falling back to the held
         * object, so callers can call methods on the live pages.
         */
        fun getFragment(position: Int) : Fragment {
            // FragmentStateAdapter tags live pages as "f" plus the item id, and the default item
            // id is the position, so position 1 looks up "f1".
            return pageManager.findFragmentByTag("f${getItemId(position)}") ?: fragments[position]
        }
        fun addFragment(fragment: Fragment) {
            fragments.add(fragment)
        }
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]
    }

    /**
     * Called by a page through ChildFragmentCallback; every BusinessFgt page, the caller included,
     * receives the current tab index through searchWithoutCurrent.
     */
    override fun callParent() {
        (0 until childAdapter.itemCount).forEach { i ->
            val fgt = childAdapter.getFragment(i)
            (fgt as? BusinessFgt)?.searchWithoutCurrent(binding.vpBusiness.currentItem)
        }

    }

}
