/*
 * Names a list type for a batch of RealTimeLocationBeanItem records, adding nothing to ArrayList.
 */
package com.syvolin.goods.train.client.bean

class RealTimeLocationBean : ArrayList<RealTimeLocationBeanItem>()
