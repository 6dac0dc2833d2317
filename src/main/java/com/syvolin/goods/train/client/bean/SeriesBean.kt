/*
 * A typed ArrayList of SeriesBeanItem whose overrides only call super, so size and every lookup
 * behave exactly like a plain ArrayList.
 */
package com.syvolin.goods.train.client.bean

class SeriesBean : ArrayList<SeriesBeanItem>() {
    override val size: Int get() = super.size
    /**
     * Matching relies on the item's equals.
     */
    override fun contains(item: SeriesBeanItem): Boolean {
        return super.contains(item)
    }

    override fun indexOf(item: SeriesBeanItem): Int {
        return super.indexOf(item)
    }

    override fun lastIndexOf(item: SeriesBeanItem): Int {
        return super.lastIndexOf(item)
    }

    override fun remove(element: SeriesBeanItem): Boolean {
        return super.remove(element)
    }

}
