/*
 * A mutable name and title pair. It is a plain class, so equality is by reference.
 */
package com.syvolin.goods.train.client.bean

class CarDetailInfoBean(var name: String,
                        var title: String) {
}
