/*
 * Displays one order passed in through the launching Intent under the "orderBean" key. Every field
 * is copied onto the layout once in initData. The status picks the header image, and optional
 * fields hide their rows when they are null or empty. A report button that opens
 * LemonChaReportActivity appears only for one business at one status. requestData does nothing, so
 * nothing is fetched here.
 */
package com.syvolin.goods.train.client.ui.personalCenter.massageOrders

import android.content.Intent
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.OrderList
import com.syvolin.goods.train.client.databinding.ActivityOrderDetailBinding
import com.syvolin.goods.train.client.ui.home.lemonCha.LemonChaReportActivity

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {
    private lateinit var orderBean: OrderList
    override fun initData() {
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        // A missing or differently typed extra makes this cast throw before any view is filled.
        orderBean = intent.getSerializableExtra("orderBean") as OrderList

        binding.orderDetailState.text = orderBean.statusName

        // Statuses 0 to 3 each get their own image; any other value reuses the status 2 image.
        when (orderBean.status) {
            0 -> binding.orderDetailStateImg.setImageResource(R.mipmap.order_launch)
            1 -> binding.orderDetailStateImg.setImageResource(R.mipmap.order_ing)
            2 -> binding.orderDetailStateImg.setImageResource(R.mipmap.order_sure)
            3 -> binding.orderDetailStateImg.setImageResource(R.mipmap.order_cloce)
            else -> binding.orderDetailStateImg.setImageResource(R.mipmap.order_sure)
        }
        binding.orderDetailTitle.text = orderBean.businessName
        binding.orderDetailCarNum.text = orderBean.carNumber
        binding.orderDetailCarNum.isVisible = !orderBean.carNumber.isNullOrEmpty()
        // The whole price row is hidden, not just the text, so no empty label is left showing.
        if (orderBean.actualPayment.isNullOrEmpty()) {
            binding.orderDetailPriceLL.isGone = true
        } else {
            binding.orderDetailPriceLL.isVisible = true
            binding.orderDetailPrice.text = orderBean.actualPayment
        }


        binding.orderDetailNum.text = orderBean.orderNumber
        binding.orderDetailTime.text = orderBean.createDate
        if (orderBean.completeDate.isNullOrEmpty().not()) {
            binding.orderDetailCompleteRl.isVisible = true
            binding.orderDetailComplete.text = orderBean.completeDate
        } else {
            binding.orderDetailCompleteRl.isGone = true
        }
        // 柠檬茶填写表单按钮逻辑
        if (orderBean.businessId == 54 && orderBean.status == 2) {
            // The button is visible only for businessId 54 with status 2; for example, status 1 on
            // that business hides it.
            binding.btnLemonchaReport.isVisible = true
        } else {
            binding.btnLemonchaReport.isVisible = false
        }
        // The listener is attached in every case but can only fire while the button is visible.
        binding.btnLemonchaReport.setOnClickListener {
            val intent = Intent(this, LemonChaReportActivity::class.java)
            // The order id is sent in its string form.
            intent.putExtra("orderId", orderBean.id.toString())
            intent.putExtra("isFromOrder", true)
            startActivity(intent)
        }
    }

    override fun requestData() {

    }
}
