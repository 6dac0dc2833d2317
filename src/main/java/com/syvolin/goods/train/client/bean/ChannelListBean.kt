/*
 * A named list type for MallChannelListData entries. Each override forwards to ArrayList
 * unchanged, so it behaves as a plain ArrayList.
 */
package com.syvolin.goods.train.client.bean

class ChannelListBean : ArrayList<MallChannelListData>(){
    override val size: Int
        get() = super.size

    override fun contains(element: MallChannelListData): Boolean {
        return super.contains(element)
    }
    override fun indexOf(element: MallChannelListData): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MallChannelListData): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes the first element equal to the argument, using MallChannelListData equals, and
     * returns false when nothing matches.
     */
    override fun remove(element: MallChannelListData): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): MallChannelListData {
        return super.removeAt(index)
    }
}
