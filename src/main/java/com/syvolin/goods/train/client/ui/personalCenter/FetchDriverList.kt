/*
 * Returns the driver list by suspending on personalResp.getDriverListResp and handing its result
 * straight back, with no LiveData involved.
 */
package com.syvolin.goods.train.client.ui.personalCenter

import com.syvolin.goods.train.client.ui.personalCenter.driverset.DriverSetBean

suspend fun PersonalCenterViewModel.fetchDriverList(): DriverSetBean  {
    return personalResp.getDriverListResp()

}
