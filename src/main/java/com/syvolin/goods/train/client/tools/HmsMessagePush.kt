/*
 * Receives HMS Push token refreshes and messages; both handlers only log, and
 * refreshedTokenToServer also only logs, so nothing is sent anywhere.
 */
package com.syvolin.goods.train.client.tools

import android.os.Bundle
import android.util.Log
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HmsMessagePush :HmsMessageService(){
    override fun onNewToken(token: String, bundle: Bundle) {
        Log.i("HmsMessagePush","have received refresh token.")
        // Empty tokens are skipped.
        if (token.isNotEmpty()){
            refreshedTokenToServer(token)
        }
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        Log.i("HmsMessagePush","have received refresh token.：$message")

    }

    private fun refreshedTokenToServer(token:String){
        Log.i("HmsMessagePush","sending token to server.")
    }
}
