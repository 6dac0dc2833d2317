package com.syvolin.goods.train.client.ui.home.accountBook.bean

/**
 * 分类数值类
 * name 分类标签
 * classify 分类数值
 */
data class AddClassifyBean(var name: String, var classify: String)
