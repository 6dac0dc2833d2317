/*
 * Holds QueryInsureBeanItem records as a mutable list. The overrides add nothing beyond ArrayList.
 */
package com.syvolin.goods.train.client.bean

import java.util.ArrayList

class QueryInsureBean : ArrayList<QueryInsureBeanItem>(){
    override fun contains(element: QueryInsureBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: QueryInsureBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: QueryInsureBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal element and returns false when none matches. Equality covers
     * all nine item fields.
     */
    override fun remove(element: QueryInsureBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): QueryInsureBeanItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
