/*
 * Gives several home-grid entries a placeholder screen: the abstract base inflates the shared
 * title layout, writes the title each subclass passes to its constructor and finishes on the back
 * button, so each entry is a single line that names its title.
 */
package com.syvolin.goods.train.client.ui.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syvolin.goods.train.client.databinding.BaseTitleBinding

/**
 * The service-grid entries the home tab opens for which the app holds no screen of its own (no
 * layout, no endpoint): each is the app's title bar with the entry's name, and back.
 */
abstract class ServiceEntryAty(private val title: String) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BaseTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.baseTitle.text = title
        binding.back.setOnClickListener { finish() }
    }
}

class LogisticsOrdersAty : ServiceEntryAty("物流订单")

class CompanyCarServicesAty : ServiceEntryAty("企业物流")

class JosTagAty : ServiceEntryAty("交通数据")

class CarFineAty : ServiceEntryAty("交通法规")

class SetLogoAty : ServiceEntryAty("车辆上牌")

class ProblemFeedbackAty : ServiceEntryAty("问题反馈")
