/*
 * Holds one car entry whose checked flag defaults to false.
 */
package com.syvolin.goods.train.client.bean

data class SelectCarNumBeanItem(
    var carBrand: Any,
    var carNumber: String,
    var id: String,
    var userName: Any,
    var isChecked:Boolean = false
){
    /**
     * String conversion yields only carNumber, dropping every other field.
     */
    override fun toString(): String {
        return carNumber
    }
}
