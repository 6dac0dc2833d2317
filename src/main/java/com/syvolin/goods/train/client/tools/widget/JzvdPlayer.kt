package com.syvolin.goods.train.client.tools.widget

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * The app's video player: JiaoZi's standard player.
 */
class JzvdPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JzvdStd(context, attrs)
