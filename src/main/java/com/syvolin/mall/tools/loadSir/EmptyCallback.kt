/*
 * Gives LoadSir the layout resource to inflate for the empty-data state.
 */
package com.syvolin.mall.tools.loadSir

import com.kingja.loadsir.callback.Callback
import com.syvolin.mall.R

class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_layout_empty
    }

}
