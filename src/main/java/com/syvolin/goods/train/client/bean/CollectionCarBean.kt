/*
 * Mutable list of car items; remove_2 removes and returns the item at an index.
 */
package com.syvolin.goods.train.client.bean

class CollectionCarBean : ArrayList<CollectionCarBeanItem>(){
    fun remove_2(index: Int): CollectionCarBeanItem {
        return removeAt(index)
    }
}
