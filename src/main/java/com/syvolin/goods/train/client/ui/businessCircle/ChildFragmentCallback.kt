/*
 * Lets a child page notify its parent; BusinessCircleFragment implements callParent to refresh its
 * pages.
 */
package com.syvolin.goods.train.client.ui.businessCircle

interface ChildFragmentCallback {
    fun callParent()
}
