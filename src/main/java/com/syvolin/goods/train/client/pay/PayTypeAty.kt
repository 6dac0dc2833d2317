/*
 * Lets the user pay for an order, then checks the payment result and decides where to go next.
 * initData reads the car number, pay type and amount from the launching intent and shows the
 * amount. It also wires two buttons: one asks the view model to create a payment order, the other
 * asks for that order's status. getObService observes both results. A created order saves its
 * order number, hands it to the Alipay or WeChat launcher picked by the radio button, and then
 * shows a dialog. A status of "2" ends the screen in a way chosen by payType, and any other status
 * shows a toast.
 */
package com.syvolin.goods.train.client.pay

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.PayOrderBean
import com.syvolin.goods.train.client.bean.PayStatusBean
import com.syvolin.goods.train.client.databinding.AtyPayTypeBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.isAliPayInstalled
import com.syvolin.goods.train.client.tools.isWeixinAvilible
import com.syvolin.goods.train.client.ui.home.ReportDetailActivity
import com.syvolin.goods.train.client.ui.home.management.CarLocationDetailAty
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayTypeAty : BaseActivity<AtyPayTypeBinding>() {
    /**
     * Injected by Koin; its payOrderLiveData and orderStatusLiveData carry the two results that
     * getObService observes.
     */
    private val mode: PersonalCenterViewModel by viewModel()
    /**
     * Set only when payOrderLiveData delivers an order; the dialog button passes whatever it holds
     * to orderStatus.
     */
    private var orderNum = ""
    private var payAmount: String? = ""
    private var payType: String? = ""
    private var carNumber: String? = ""


    override fun initData() {
        // Each extra may be absent and leave its field null; toString() on a null String? gives
        // the text "null", which payOrder would then receive.
        carNumber = intent.getStringExtra("carNumber")
        payType = intent.getStringExtra("payType")
        payAmount = intent.getStringExtra("payAmount")
        binding.baseTitle.baseTitle.text = getString(R.string.Z_F_F_S)
        binding.payAmountTv.text = payAmount
        binding.payBtn.setOnClickListener {

            mode.payOrder(payType.toString(),carNumber.toString())
        }
        binding.dialogView.btn.setOnClickListener {
            // The status query reuses orderNum from the most recently created order.
            mode.orderStatus(orderNum)
        }
        getObService()
    }

    override fun requestData() {

    }

    fun getObService() {
        mode.payOrderLiveData.observe(this, object : IStateObserver<PayOrderBean>(null) {
            override fun onDataChange(data: PayOrderBean?, desc: String) {
                super.onDataChange(data, desc)
                // A null payload means no order was created, so a toast asks the user to start
                // payment again and no state changes.
                if (data == null){
                    Toast.makeText(this@PayTypeAty, "发起支付失败，请重新发起", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // Saved before the payment app opens so the later status query refers to this
                // order.
                orderNum = data.orderNum
                // Alipay is used only when its radio button is checked; every other case goes to
                // WeChat.
                if (binding.rbAlipay.isChecked) {
                    if (isAliPayInstalled(this@PayTypeAty)) {
                        lifecycleScope.launch {
                            // The launcher runs on the IO dispatcher, and the dialog is shown
                            // afterwards on Main, so it appears only after the launcher call has
                            // returned.
                            withContext(Dispatchers.IO) {
                                Constants.startAliLite(this@PayTypeAty,data.orderNum,data.payTotal)
                            }
                            withContext(Dispatchers.Main) {
                                Thread.sleep(1000)
                                // Shows the dialog whose button starts the status query.
                                binding.dialogRl.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        Toast.makeText(this@PayTypeAty, "您未安装支付宝", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    if (isWeixinAvilible(this@PayTypeAty)) {
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                Constants.startWechatLite(this@PayTypeAty,data.orderNum,data.payTotal)
                            }
                            withContext(Dispatchers.Main) {
                                Thread.sleep(1000)
                                binding.dialogRl.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        Toast.makeText(this@PayTypeAty, "您未安装微信", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            override fun onReload(v: View?) {

            }
        })
        mode.orderStatusLiveData.observe(this, object : IStateObserver<PayStatusBean>(null) {
            override fun onDataChange(data: PayStatusBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data == null){
                    Toast.makeText(this@PayTypeAty, "支付查询错误", Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                // Turns the status code into the message shown when payment has not succeeded; any
                // code outside "0" to "5" falls into else.
                val statusInfo = when (data.payStatus) {
                    "0" -> {
                        "订单生成"
                    }
                    "1" -> {
                        "支付中"
                    }
                    "2" -> {
                        "支付成功"
                    }
                    "3" -> {
                        "支付失败"
                    }
                    "4" -> {
                        "已撤销"
                    }
                    "5" -> {
                        "已退款"
                    }
                    else -> {
                        "订单关闭"
                    }
                }


                // Only "2" counts as paid. payType picks the next step, and a payType outside the
                // three cases leaves this screen open with no message.
                if (data.payStatus == "2"){

                    when (payType) {
                        "DRIVINGRATING" -> {
                            // Sends the order number back to the calling screen through setResult
                            // and then closes this one.
                            val intent = Intent()
                            intent.putExtra("orderNum",orderNum)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }

                        "DRIVINGRATINGREPORT" -> {
                            val intent = Intent(this@PayTypeAty,ReportDetailActivity::class.java)
                            // The report screen gets an empty ratingId together with the car
                            // number and order number.
                            intent.putExtra("ratingId","")
                            intent.putExtra("carNum", carNumber.toString())
                            intent.putExtra("orderNum", orderNum)
                            startActivity(intent)
                            finish()
                        }

                        "TRUCKPOSITIONING" -> {
                            val intent = Intent(this@PayTypeAty,CarLocationDetailAty::class.java)
                            // The location screen gets flag "2" together with the car number and
                            // order number.
                            intent.putExtra("locationFlag", "2")
                            intent.putExtra("carNumber", carNumber.toString())
                            intent.putExtra("orderNum", orderNum)
                            startActivity(intent)
                            finish()
                        }
                    }



                }else{
                    Toast.makeText(this@PayTypeAty, statusInfo, Toast.LENGTH_SHORT)
                        .show()
                }

            }

            override fun onReload(v: View?) {

            }
        })
    }
}
