/*
 * Named mutable list of BrandBeanItem entries; each override only passes to ArrayList, so
 * behaviour is unchanged.
 */
package com.syvolin.goods.train.client.bean

class BrandBean : ArrayList<BrandBeanItem>(){
    /**
     * Matching uses data-class equality, so an item is found only when all eight of its fields are
     * equal.
     */
    override fun contains(element: BrandBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: BrandBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BrandBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: BrandBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): BrandBeanItem {
        return super.removeAt(index)
    }

}
