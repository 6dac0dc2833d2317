/*
 * Declares a broadcast receiver whose onReceive ignores every intent.
 */
package com.syvolin.goods.train.client.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BoardcastReceiver:BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
    }
}
