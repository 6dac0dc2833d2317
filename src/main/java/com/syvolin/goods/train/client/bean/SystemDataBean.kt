/*
 * A typed ArrayList of SystemDataBeanItem whose overrides only forward to super, keeping plain
 * ArrayList behavior.
 */
package com.syvolin.goods.train.client.bean

class SystemDataBean : ArrayList<SystemDataBeanItem>() {
    override val size: Int get() = super.size
    override fun contains(item: SystemDataBeanItem): Boolean {
        return super.contains(item)
    }

    override fun indexOf(item: SystemDataBeanItem): Int {
        return super.indexOf(item)
    }

    override fun lastIndexOf(item: SystemDataBeanItem): Int {
        return super.lastIndexOf(item)
    }

    /**
     * Deletes just the first equal element, returning false when none matches.
     */
    override fun remove(element: SystemDataBeanItem): Boolean {
        return super.remove(element)
    }

}
