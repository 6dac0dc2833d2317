package com.syvolin.mall.bean

/**
 * 类别列表
 */
class CategoryListBean : ArrayList<CategoryListBeanItem>()
