/*
 * Suspends while each driverPermitFlow value is passed to a DriverPermitCollector for this
 * fragment.
 */
package com.syvolin.goods.train.client.ui.home

internal suspend fun HomeFragment.collectDriverPermit() {
    personalCenterViewModel.driverPermitFlow.collect(DriverPermitCollector(this))
}
