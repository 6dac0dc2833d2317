/*
 * Aliases let client code keep these names while using the mall module's types.
 */
package com.syvolin.goods.train.client.tools

/** The refresh-and-paging helper is the mall module's; the client's screens use the same one. */
typealias SmartUtils<VH> = com.syvolin.mall.tools.SmartUtils<VH>

typealias SmartLayoutListener = com.syvolin.mall.tools.SmartLayoutListener
