/*
 * Suspends on personalResp.getDriverPermitResp and returns its UpdateDriverState directly to the
 * calling coroutine.
 */
package com.syvolin.goods.train.client.ui.personalCenter

import com.syvolin.goods.train.client.ui.personalCenter.driverset.UpdateDriverState

suspend fun PersonalCenterViewModel.fetchDriverPermit(): UpdateDriverState  {
    return personalResp.getDriverPermitResp()
}
