/*
 * Typed list of customer type entries; each override only forwards to ArrayList, so behaviour
 * matches a plain ArrayList.
 */
package com.syvolin.goods.train.client.bean

class getCustomerTypeAndLabelBean : ArrayList<getCustomerTypeAndLabelBeanItem>(){
    override val size: Int
        get() = super.size

    override fun contains(element: getCustomerTypeAndLabelBeanItem): Boolean {
        return super.contains(element)
    }

    /**
     * Uses data-class equality over all four fields; returns -1 if absent.
     */
    override fun indexOf(element: getCustomerTypeAndLabelBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: getCustomerTypeAndLabelBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: getCustomerTypeAndLabelBeanItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size.
     */
    override fun removeAt(index: Int): getCustomerTypeAndLabelBeanItem {
        return super.removeAt(index)
    }
}
