/*
 * Hosts the mall screen. On setup it asks HomeViewModel for the channel list, picks the channel
 * whose key equals Config.channelKey, and puts a MallFgt built from that channel, the user id and
 * the showBack flag into mall_fl. The child fragment is only built inside the observer, so it
 * appears after the list arrives.
 */
package com.syvolin.goods.train.client.ui.mall

import android.os.Bundle
import android.view.View
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.bean.ChannelListBean
import com.syvolin.goods.train.client.databinding.FgtMallBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.home.HomeViewModel
import com.syvolin.mall.MallFgt
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntegralMallFgt : BaseFragment<FgtMallBinding>() {

    val model by viewModel<HomeViewModel>()

    /**
     * If no key matches, this stays 0 and channelExchangeUnit stays empty, and both values are
     * still passed to MallFgt.
     */
    private var channelId = 0

    private var channelExchangeUnit = ""

    companion object {
        private const val ARG_PARAM1 = "showBack"

        fun newInstance(showBack: Boolean) =
            IntegralMallFgt().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_PARAM1, showBack)
                }
            }
    }

    override fun initData() {
        // Missing arguments, as when the fragment is created without newInstance, make showBack
        // false.
        val showBack = arguments?.getBoolean(ARG_PARAM1) ?: false
        model.channelList()
        model.channelListLiveData.observe(this, object : IStateObserver<ChannelListBean>(null) {
            override fun onDataChange(data: ChannelListBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) return
                // Use the first channel whose key matches the configured one
                for (mallChannelListData in data) {
                    // The destructured channelExchangeUnit shadows the field, hence the
                    // this@IntegralMallFgt qualifier when storing it.
                    val (channelExchangeUnit, id, keyName) = mallChannelListData
                    if (keyName == Config.channelKey) {
                        channelId = id
                        this@IntegralMallFgt.channelExchangeUnit = channelExchangeUnit
                        break
                    }
                }
                // Each non-empty emission builds a new MallFgt and replaces the previous one in
                // mall_fl.
                val fgt = MallFgt.getFgt(
                    channelId,
                    channelExchangeUnit,
                    "https://api.mall.example/",
                    Config.userId.toString(),
                    showBack
                )
                val ft = childFragmentManager.beginTransaction()
                ft.replace(R.id.mall_fl, fgt)
                ft.commit()
            }

            override fun onReload(v: View?) {
            }

        })
    }

}
