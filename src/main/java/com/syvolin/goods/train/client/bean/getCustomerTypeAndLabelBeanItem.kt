/*
 * One customer type entry: its dictionary label and value, images string and label list.
 */
package com.syvolin.goods.train.client.bean

data class getCustomerTypeAndLabelBeanItem(
    val customerTypeDictLabel: String,
    val customerTypeDictValue: String,
    val serviceImages: String,
    val kolCustomerTypeLabelList: List<kolCustomerTypeLabelListItem>)
