/*
 * Declares an empty class with no fields or methods.
 */
package com.syvolin.goods.train.client.bean

class ScreenCarTypeBean
