/*
 * Keeps ReportDetail entries in an ArrayList whose overrides only call the superclass, so it
 * behaves as a plain list.
 */
package com.syvolin.goods.train.client.bean

class ReportDetailBean:ArrayList<ReportDetail>() {

    override fun contains(element: ReportDetail): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    /**
     * Matching uses the data-class equality of ReportDetail, so an entry is found only when its
     * title, grade and risk are all equal.
     */
    override fun indexOf(element: ReportDetail): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ReportDetail): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ReportDetail): Boolean {
        return super.remove(element)
    }

    /**
     * An index outside 0 until size throws IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): ReportDetail {
        return super.removeAt(index)
    }
}
