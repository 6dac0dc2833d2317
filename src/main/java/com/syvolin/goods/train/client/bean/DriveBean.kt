/*
 * Keeps DriveBeanItem entries in a plain ArrayList; each override just forwards to super, so list
 * behaviour is unchanged.
 */
package com.syvolin.goods.train.client.bean

class DriveBean : ArrayList<DriveBeanItem>(){
    override fun contains(element: DriveBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: DriveBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: DriveBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Matching uses data-class equality, so isSelect must also agree for an equal copy to be
     * removed.
     */
    override fun remove(element: DriveBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): DriveBeanItem {
        return super.removeAt(index)
    }
}
