/*
 * A named list type for BusinessListBeanItem entries. Each override only forwards to ArrayList, so
 * it behaves exactly like a plain ArrayList.
 */
package com.syvolin.goods.train.client.bean

class BusinessListBean : ArrayList<BusinessListBeanItem>(){
    /**
     * Reads the ArrayList size directly; no extra state is kept.
     */
    override val size: Int
        get() = super.size

    override fun contains(element: BusinessListBeanItem): Boolean {
        return super.contains(element)
    }
    override fun indexOf(element: BusinessListBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BusinessListBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes the first item whose data-class equals matches on all five fields, and returns false
     * if none matches.
     */
    override fun remove(element: BusinessListBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): BusinessListBeanItem {
        return super.removeAt(index)
    }
}
