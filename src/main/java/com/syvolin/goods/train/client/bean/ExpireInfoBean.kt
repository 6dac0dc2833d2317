/*
 * Keeps ExpireInfoBeanItem entries in a plain ArrayList; every override only delegates to super,
 * leaving standard list behaviour.
 */
package com.syvolin.goods.train.client.bean

class ExpireInfoBean : ArrayList<ExpireInfoBeanItem>(){
    override fun contains(element: ExpireInfoBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: ExpireInfoBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ExpireInfoBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ExpireInfoBeanItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException when index is negative or not below size; otherwise shifts
     * later items left.
     */
    override fun removeAt(index: Int): ExpireInfoBeanItem {
        return super.removeAt(index)
    }
}
