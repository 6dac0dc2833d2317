/*
 * Opens a payment page in the payer's wallet app and passes it the order number and amount. The
 * Alipay route builds an alipays scheme URI and starts it with an activity intent. The WeChat
 * route sends a mini-program launch request through the WeChat SDK. Both routes show the same page
 * path.
 */
package com.syvolin.goods.train.client.pay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands a payment order to the payer's mini program in Alipay or WeChat. Nothing here learns the
 * outcome: the screens ask the server for the order's pay status afterwards.
 */
object Constants {

    private const val ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID"
    private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    private const val PAY_MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID"

    /** Opens the Alipay mini program on the payment page of orderNum for amount. */
    fun startAliLite(activity: Activity, orderNum: String, amount: String) {
        // The whole page path is encoded once so its ?, & and = travel as a single value of the
        // outer page parameter.
        val page = Uri.encode("pages/pay/index?orderNum=$orderNum&amount=$amount")
        val uri = Uri.parse("alipays://platformapi/startapp?appId=$ALIPAY_APP_ID&page=$page")
        // When no installed app handles the alipays scheme, startActivity throws
        // ActivityNotFoundException, and this method does not catch it.
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /** Opens the WeChat mini program on the payment page of orderNum for amount. */
    fun startWechatLite(activity: Activity, orderNum: String, amount: String) {
        val api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID)
        val req = WXLaunchMiniProgram.Req()
        req.userName = PAY_MINI_PROGRAM_ID
        // The SDK takes the path as plain text, so it is not encoded here.
        req.path = "pages/pay/index?orderNum=$orderNum&amount=$amount"
        // Always launches the released build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }
}
