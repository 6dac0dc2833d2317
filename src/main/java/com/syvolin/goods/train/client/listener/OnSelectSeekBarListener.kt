/*
 * A fun interface, so a lambda can serve as the listener; power is the only SEEKBARTYPE.
 */
package com.syvolin.goods.train.client.listener

/**
 * Receives the range picked in a range pop-up (min and max as typed, "不限" for no upper end) and
 * which range it is.
 */
fun interface OnSelectSeekBarListener {
    fun onClick(min: String, max: String, type: SEEKBARTYPE)

    enum class SEEKBARTYPE { power }
}
