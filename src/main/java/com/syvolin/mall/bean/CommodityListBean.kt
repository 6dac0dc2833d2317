package com.syvolin.mall.bean

/**
 * 商品列表
 */
class CommodityListBean : ArrayList<CommodityListBeanItem>()
