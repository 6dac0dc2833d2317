/*
 * Pairs a file path with a selection flag that defaults to false.
 */
package com.syvolin.goods.train.client.bean

class SelectFileBean(var isSelect: Boolean = false, var path: String)
