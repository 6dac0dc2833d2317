/*
 * Holds QueryHistoryListBeanItem records as a mutable, ordered list that passes each listed
 * operation unchanged to ArrayList.
 */
package com.syvolin.goods.train.client.bean

import java.util.ArrayList

class QueryHistoryListBean : ArrayList<QueryHistoryListBeanItem>(){
    override fun contains(element: QueryHistoryListBeanItem): Boolean {
        return super.contains(element)
    }

    /**
     * Returns -1 when no element equals the argument. Equality compares all five item fields.
     */
    override fun indexOf(element: QueryHistoryListBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: QueryHistoryListBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: QueryHistoryListBeanItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size, and shifts later
     * elements down by one.
     */
    override fun removeAt(index: Int): QueryHistoryListBeanItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
