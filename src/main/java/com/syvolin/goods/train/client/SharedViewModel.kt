/*
 * Holds one nullable string that screens sharing this ViewModel can read and write.
 */
package com.syvolin.goods.train.client

import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    var myParam: String? = null
}
