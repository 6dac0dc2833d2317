/*
 * Packs the three time strings into a map under keys matching the parameter names, then passes it
 * with gpsBurpointLiveData to personalResp.gpsBurpoint.
 */
package com.syvolin.goods.train.client.ui.personalCenter

import android.util.Log
import java.util.HashMap

//上报GPS埋点时间
suspend fun PersonalCenterViewModel.sendGpsBurpoint(startTime: String, endTime: String, remainTime: String) {
    val map = HashMap<String, Any>()
    map["startTime"] = startTime
    map["endTime"] = endTime
    map["remainTime"] = remainTime
    // Writes all three values to logcat at error level before the request goes out.
    Log.e("xxxx","------"+startTime+"------"+endTime+"------"+remainTime)
    personalResp.gpsBurpoint(map, gpsBurpointLiveData)
}
