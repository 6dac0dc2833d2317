/*
 * Wraps a list of BannerBeanItem entries as one named type.
 */
package com.syvolin.goods.train.client.bean

class BannerBean : ArrayList<BannerBeanItem>()
