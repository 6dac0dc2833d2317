package com.syvolin.goods.train.client.ui.personalCenter

import com.syvolin.goods.train.client.ui.personalCenter.driverset.UpdateDriverState

/**
 * 更新司机数据
 */
suspend fun PersonalCenterViewModel.updateDriverPositionResult(map: HashMap<String, String>): UpdateDriverState = personalResp.setDriverAllowResp(map)
