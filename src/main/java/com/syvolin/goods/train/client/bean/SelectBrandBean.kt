/*
 * Gives a list of SelectBrandBeanItem entries its own class name.
 */
package com.syvolin.goods.train.client.bean

import java.util.ArrayList

class SelectBrandBean : ArrayList<SelectBrandBeanItem>()
