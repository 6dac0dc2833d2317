/*
 * Holds RatingListBeanItem elements as a mutable list whose overrides all forward unchanged to
 * ArrayList.
 */
package com.syvolin.goods.train.client.bean

import java.util.ArrayList

class RatingListBean : ArrayList<RatingListBeanItem>(){
    override fun contains(element: RatingListBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: RatingListBeanItem): Int {
        return super.indexOf(element)
    }

    /**
     * Searches from the end and returns -1 when no element equals the argument, using the element
     * type's equals.
     */
    override fun lastIndexOf(element: RatingListBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: RatingListBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): RatingListBeanItem {
        return super.removeAt(index)
    }

    /**
     * Reports ArrayList's current count, so it drops by one after each successful remove or
     * removeAt.
     */
    override val size: Int
        get() = super.size
}
