package com.syvolin.goods.train.client.tools

import android.widget.TextView

/**
 * The 60 s resend countdown of the code screen, shown on button.
 */
class TimerUnit(private val button: TextView) {

    fun startTime() {
        // Each call builds and starts a fresh CountDownTimerUtils; nothing keeps or cancels an
        // earlier one.
        CountDownTimerUtils(button, 60000L, 1000L).start()
    }
}
