/*
 * Holds a car number and an id, both fixed at construction.
 */
package com.syvolin.goods.train.client.bean

class SelectCarNum (val carNumber: String,val id: String)
