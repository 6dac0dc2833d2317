/*
 * Reads an order's number, amount, pay type and id from the launching intent, shows the amount,
 * and starts an Alipay or WeChat payment chosen by a radio button. After the payment call, a
 * dialog that cannot be cancelled lets the user ask the view model for the order's status by order
 * number. The same query can also be made from an in-layout dialog button. The observed result
 * decides the next screen: a report for one pay type, otherwise the orders list. initData must run
 * before payOrder, since both the payment and the query use orderNumber.
 */
package com.syvolin.goods.train.client.ui.home.lemonCha

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.PayStatusBean
import com.syvolin.goods.train.client.databinding.AtyPayTypeBinding
import com.syvolin.goods.train.client.pay.Constants
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.isAliPayInstalled
import com.syvolin.goods.train.client.tools.isWeixinAvilible
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import com.syvolin.goods.train.client.ui.personalCenter.massageOrders.MassageOrdersActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayActivity : BaseActivity<AtyPayTypeBinding>() {
    /**
     * Each field starts empty and is overwritten from the Intent extra of the same name in
     * initData, so a missing extra leaves it empty rather than null.
     */
    var orderNumber = ""
    var amount = ""
    var payType = ""
    var orderId = ""

    /**
     * Status queries go out through orderStatus, and this activity reads their results only from
     * orderStatusLiveData on this view model.
     */
    val mode: PersonalCenterViewModel by viewModel()


    override fun initData() {
        orderNumber = intent.getStringExtra("orderNumber") ?: ""
        amount = intent.getStringExtra("amount") ?: ""
        payType = intent.getStringExtra("payType") ?: ""
        orderId = intent.getStringExtra("orderId") ?: ""
        binding.apply {
            payAmountTv.text = amount
            baseTitle.baseTitle.text = getString(R.string.Z_F_F_S)
            payBtn.setOnClickListener {
                payOrder()
            }
            dialogView.btn.setOnClickListener {
                mode.orderStatus(orderNumber)
            }
            // The observer uses this activity as its lifecycle owner, so results are delivered
            // only while the activity is at least started.
            lifecycleScope.launchWhenStarted {
                mode.orderStatusLiveData.observe(this@PayActivity,
                    object : IStateObserver<PayStatusBean>(null) {
                        override fun onDataChange(data: PayStatusBean?, desc: String) {
                            super.onDataChange(data, desc)
                            // A null result stops here with a toast and keeps this screen open, so
                            // the user can query again.
                            if (data == null) {
                                Toast.makeText(this@PayActivity, "支付查询错误", Toast.LENGTH_SHORT)
                                    .show()
                                return
                            }

                            // An empty or missing payStatus is handled the same way as any status
                            // other than "2": it opens the orders list and closes this screen.
                            if(data?.payStatus.isNullOrEmpty()){
                                startActivity(
                                    Intent(
                                        this@PayActivity,
                                        MassageOrdersActivity::class.java
                                    )
                                )
                                finish()
                            }else{
                                when (data?.payStatus) {
                                    "0" -> {
                                    }
                                    "1" -> {
                                    }
                                    "2" -> {
                                    }
                                    "3" -> {
                                    }
                                    "4" -> {
                                    }
                                    "5" -> {
                                    }
                                }
                                // Only status "2" can lead to the report screen. For example,
                                // payStatus "2" with payType "NINGMENGCHA" opens
                                // LemonChaReportActivity, while "2" with any other payType leaves
                                // this activity open with no navigation.
                                if (data?.payStatus == "2") {
                                    // 柠檬茶
                                    if (payType == "NINGMENGCHA") {
                                        val intent = Intent(
                                            this@PayActivity,
                                            LemonChaReportActivity::class.java
                                        )
                                        // The report screen receives orderId, not the orderNumber
                                        // that the status query uses.
                                        intent.putExtra("orderId", orderId)
                                        startActivity(intent)
                                        finish()
                                    }
                                } else {
                                    startActivity(
                                        Intent(
                                            this@PayActivity,
                                            MassageOrdersActivity::class.java
                                        )
                                    )
                                    finish()
                                }
                            }


                        }

                        override fun onFailed(code: Int, msg: String) {
                            super.onFailed(code, msg)

                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)

                        }

                        override fun onReload(v: View?) {
                        }

                    })
            }

        }
    }


    /**
     * rbAlipay picks the app, and WeChat is used whenever it is unchecked. Each path first checks
     * that the app is installed and shows a toast if it is not. It then runs the launch call on
     * the IO dispatcher, waits, and shows the status dialog.
     */
    fun payOrder() {
        if (binding.rbAlipay.isChecked) {
            if (isAliPayInstalled(this@PayActivity)) {
                lifecycleScope.launch {

                    withContext(Dispatchers.IO) {
                        Constants.startAliLite(
                            this@PayActivity,
                            orderNumber, amount
                        )
                    }
                    // The coroutine belongs to lifecycleScope, so this one-second wait, and the
                    // dialog after it, are cancelled if the activity is destroyed.
                    delay(1000)
                    // 弹出对话框
                    PayResultDialog(
                        this@PayActivity,

                        ) {
                        it.dismiss()
                        // The dialog is dismissed before the query because the observer in
                        // initData may finish this activity.
                        mode.orderStatus(orderNumber)
                    }.show()


                }
            } else {
                Toast.makeText(this@PayActivity, "您未安装支付宝", Toast.LENGTH_SHORT)
                    .show()
            }

        } else {
            if (isWeixinAvilible(this@PayActivity)) {
                lifecycleScope.launch {

                    withContext(Dispatchers.IO) {

                        Constants.startWechatLite(this@PayActivity, orderNumber, amount)
                    }
                    delay(1000)

                    PayResultDialog(this@PayActivity) {
                        it.dismiss()
                        mode.orderStatus(orderNumber)
                    }.show()

                }
            } else {
                Toast.makeText(this@PayActivity, "您未安装微信", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    override fun requestData() {

    }


}
