/*
 * Turns the index picked in the map-choice dialog into a navigation launch for one list item,
 * using the fragment's context.
 */
package com.syvolin.goods.train.client.ui.carService

import com.syvolin.goods.train.client.bean.KolCustomerAutoServiceListItem
import com.syvolin.goods.train.client.tools.launchGaodeMapNavigation
import com.syvolin.goods.train.client.tools.startBaidu

internal class MapNavigationAction(
    private val fragment: CarServiceByGpsFragment,
    private val item: KolCustomerAutoServiceListItem
) : (Int) -> Unit {
    // 0: Baidu map, 1: Gaode (Amap)
    override fun invoke(position: Int) {
        // Index 0 uses the item's baidu-prefixed coordinates, and 1 uses the kol coordinates plus
        // distance. Any other index does nothing.
        when (position) {
            0 -> {
                fragment.requireContext().startBaidu(item.baiduLatitude, item.baiduLongitude)
            }
            1 -> {
                fragment.requireContext()
                    .launchGaodeMapNavigation(item.kolLatitude, item.kolLongitude, item.distance)
            }
        }
    }
}
