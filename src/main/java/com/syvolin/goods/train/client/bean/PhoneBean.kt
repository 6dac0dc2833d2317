/*
 * Holds PhoneBeanItem entries as a mutable, ordered list. Every override here forwards straight to
 * ArrayList, so it behaves like a plain list.
 */
package com.syvolin.goods.train.client.bean

import java.util.ArrayList

class PhoneBean : ArrayList<PhoneBeanItem>(){
    /**
     * Matches on the data class's field-wise equals, so an item with identical fields counts as
     * present.
     */
    override fun contains(element: PhoneBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PhoneBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PhoneBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: PhoneBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): PhoneBeanItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
