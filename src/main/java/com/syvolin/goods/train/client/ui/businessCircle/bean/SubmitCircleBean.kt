/*
 * Declares a class with no properties, constructor parameters or members.
 */
package com.syvolin.goods.train.client.ui.businessCircle.bean

class SubmitCircleBean (
)
