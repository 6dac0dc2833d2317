/*
 * A CountDownTimer that writes its progress onto a TextView, switching off clicks while counting
 * and switching them back on at the end.
 */
package com.syvolin.goods.train.client.tools

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Counts down on the "get code" button: while it runs the button shows the seconds left and
 * ignores taps; when it ends the button can be tapped again.
 */
class CountDownTimerUtils(
    private val view: TextView,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Shows whole seconds by integer division: 59999 ms left shows 59.
     */
    override fun onTick(millisUntilFinished: Long) {
        view.isClickable = false
        view.text = "${millisUntilFinished / 1000}s后重新获取"
    }

    /**
     * Only onFinish makes the view clickable again; cancelling the timer leaves it unclickable.
     */
    override fun onFinish() {
        view.text = "重新获取验证码"
        view.isClickable = true
    }
}
