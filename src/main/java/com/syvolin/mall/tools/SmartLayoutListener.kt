/*
 * Callbacks that SmartUtils forwards: list scroll offset, pull-to-refresh and load-more events.
 */
package com.syvolin.mall.tools

import com.scwang.smart.refresh.layout.api.RefreshLayout

interface SmartLayoutListener {
    fun onOffset(value:Int)
    fun onRefresh(refreshLayout: RefreshLayout)
    fun onLoading(refreshLayout: RefreshLayout)
}
