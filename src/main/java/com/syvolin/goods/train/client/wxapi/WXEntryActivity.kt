/*
 * Receives callbacks from the WeChat SDK. onCreate creates and registers the API, then hands the
 * launching intent to handleIntent with this activity as handler. The SDK then routes responses to
 * onResp and requests to onReq. onResp closes the activity for type 19, for the listed error codes
 * and after a successful share. A successful login, any other successful type and any unlisted
 * error code leave it open.
 */
package com.syvolin.goods.train.client.wxapi

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syvolin.goods.train.client.tools.Config

class WXEntryActivity:Activity(), IWXAPIEventHandler{

    private var api: IWXAPI? = null

    /**
     * These values are compared against resp.type, not errCode, inside the ERR_OK branch.
     */
    private val RETURN_MSG_TYPE_LOGIN = 1 //登录
    private val RETURN_MSG_TYPE_SHARE = 2 //分享

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api?.registerApp("YOUR_WECHAT_APP_ID")

        api?.handleIntent(intent, this)
    }

    @SuppressLint("WrongConstant")
    override fun onResp(resp: BaseResp) {
        Log.d("zzz", "错误码 : ${resp.errCode}")
        // 19: 打开小程序的回调
        if (resp.type == 19) {
            finish()
        } else {
            // Error codes outside the three branches below fall through with no action, so the
            // activity stays open.
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_UNSUPPORT, BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_BAN, BaseResp.ErrCode.ERR_SENT_FAILED -> {
                    //微信发送请求到第三方应用时，第三方应用是否有处理能力 ,通用错误类型,发送被禁止  发送失败
                    finish()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    //用户取消，用户拒绝授权
                    finish()
                }
                BaseResp.ErrCode.ERR_OK -> {
                    //状态请求成功以及用户同意接口
                    when (resp.type) {
                        RETURN_MSG_TYPE_LOGIN -> {
                            //登录回调，由于登录的时候，需要微信客户端允许用户授权，所以采用的异步获取，这个时候需要重写第三方应用的WXEntryActivity来获取返回的code，
                            //这个在之前获取accessToken的文档有提到过怎么回去code
                            // TODO 获取微信返回数据
                        }
                        RETURN_MSG_TYPE_SHARE -> {
                            Toast.makeText(this, "微信分享成功", Toast.LENGTH_SHORT).show()

                            val intent = Intent()
                            intent.action = Config.BROADCAST_ACTION_SHARE
                            // The second argument is a receiver permission, so only receivers
                            // holding FOREGROUND_SERVICE get the share-success broadcast.
                            sendBroadcast(intent, "android.permission.FOREGROUND_SERVICE")

                            finish()
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Requests sent from WeChat are ignored.
     */
    override fun onReq(baseReq: BaseReq?) {
    }
}
