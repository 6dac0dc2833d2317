/*
 * An ArrayList of AddressBeanItem, used as a whole-list type. Every override only delegates to
 * ArrayList and adds no behaviour.
 */
package com.syvolin.goods.train.client.bean

import java.util.ArrayList

class AddressBean : ArrayList<AddressBeanItem>(){
    override fun contains(element: AddressBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: AddressBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AddressBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * The JvmName keeps this from clashing with ArrayList's remove(int) on the JVM. It removes by
     * position through removeAt, not by element.
     */
    @JvmName("removeIndex")
    fun remove(index: Int): AddressBeanItem {
        return removeAt(index)
    }

    override fun remove(element: AddressBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): AddressBeanItem {
        return super.removeAt(index)
    }

}
