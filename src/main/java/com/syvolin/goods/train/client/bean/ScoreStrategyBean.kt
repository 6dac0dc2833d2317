/*
 * Gives a list of strategy groups its own type. Each override only forwards to ArrayList, so the
 * class behaves like a plain ArrayList.
 */
package com.syvolin.goods.train.client.bean

import java.util.ArrayList

class ScoreStrategyBean : ArrayList<ScoreStrategyBeanItem>() {
    override fun contains(element: ScoreStrategyBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ScoreStrategyBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ScoreStrategyBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes an item by its position under a name that cannot clash with remove(element), and
     * returns the removed item; an index outside 0 until size throws.
     */
    fun remove_2(
        index: Int
    ): ScoreStrategyBeanItem {
        return removeAt(index = index)
    }

    override fun remove(element: ScoreStrategyBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(
        index: Int
    ): ScoreStrategyBeanItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
