/*
 * Gives a list of SelectCarNumBeanItem entries its own class name.
 */
package com.syvolin.goods.train.client.bean

import java.util.ArrayList

class SelectCarNumBean : ArrayList<SelectCarNumBeanItem>()
