/*
 * Label item whose mutable select flag starts false; other fields stay fixed.
 */
package com.syvolin.goods.train.client.bean

data class kolCustomerTypeLabelListItem(var select: Boolean = false,val id: String, val labelName: String, val labelType: String)
