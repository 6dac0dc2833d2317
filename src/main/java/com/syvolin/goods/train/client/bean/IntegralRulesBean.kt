/*
 * A list of strings whose overrides each just call the ArrayList version, so lookups, size and
 * removal behave as in a plain ArrayList.
 */
package com.syvolin.goods.train.client.bean

class IntegralRulesBean : ArrayList<String>() {

    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    override val size: Int
        get() = super.size

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    /**
     * removeAt takes a position, while remove takes the string to look for.
     */
    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }
}
