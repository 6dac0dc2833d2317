/*
 * Gives a named list type for integral rule items by extending ArrayList, so the collection itself
 * is the bean.
 */
package com.syvolin.mall.bean

class IntegralRuleBean : java.util.ArrayList<IntegralRuleBeanItem>(){
    /**
     * Each override below only forwards to ArrayList, so it behaves like a plain list of items.
     */
    override fun removeAt(index: Int): IntegralRuleBeanItem {
        return super.removeAt(index)
    }

    override fun contains(element: IntegralRuleBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: IntegralRuleBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: IntegralRuleBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: IntegralRuleBeanItem): Boolean {
        return super.remove(element)
    }
}
