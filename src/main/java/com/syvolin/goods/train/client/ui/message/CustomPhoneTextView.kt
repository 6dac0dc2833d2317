/*
 * Turns phone numbers found in text into tappable spans that start a call through callMobile.
 * Colour, underline, highlight and pattern are read from XML attributes at construction, and
 * setTextWithPhoneNumbers can replace them by storing new values in the fields before it builds
 * the spans. LinkMovementMethod, set in init, passes taps on to each span's onClick.
 */
package com.syvolin.goods.train.client.ui.message

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.tools.callMobile
import java.util.regex.Pattern

/**
 * 自定义 AppCompatTextView，用于将文本中的电话号码识别为可点击的链接。
 */
class CustomPhoneTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    // 电话号码的文本颜色
    private var phoneTextColor: Int = Color.BLUE

    // 是否为该视图中的点击的电话号码添加下划线
    private var isUnderlineText: Boolean = true
     /**
      * Defaults to Patterns.PHONE; init replaces it with the regex from XML when that attribute is
      * present and not empty.
      */
     private  var  phonePattern=Patterns.PHONE
     private var highlightColor : Int=Color.TRANSPARENT
    init {
        // 从 XML 初始化自定义的属性
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomPhoneTextView)
        // Attributes are read by index in the CustomPhoneTextView styleable array, using the same
        // defaults as the field initialisers when an attribute is absent.
        phoneTextColor = a.getColor(2, Color.BLUE)
        isUnderlineText = a.getBoolean(3, true)
        highlightColor = a.getColor(0, Color.TRANSPARENT)
        // 未配置或为空时沿用 Patterns.PHONE
        phonePattern = a.getString(1)?.takeIf { it.isNotEmpty() }?.let {
            Pattern.compile(it)
        } ?: Patterns.PHONE
        a.recycle()
        // 使链接可点击
        movementMethod = LinkMovementMethod.getInstance()
        // 设置高光颜色
        setHighlightColor(highlightColor)
    }
    /**
     * 设置带有可点击电话号码的文本。
     *
     * @param text             您想设置的文本
     * @param phoneTextColor   电话号码的文本颜色
     * @param isUnderlineText  是否为点击的电话号码添加下划线
     * @param highlightColor   高光颜色
     * @param phonePattern     正则表达式
     */
    fun setTextWithPhoneNumbers(
        text: String,
        phoneTextColor: Int = this.phoneTextColor,
        isUnderlineText: Boolean = this.isUnderlineText,
        highlightColor: Int =  this.highlightColor,
        phonePattern: Pattern =  this.phonePattern
    ) {
        // Each parameter defaults to the current field, so omitted arguments keep the last style
        // and pattern. The fields are written first because the span builder and the spans read
        // them.
        try {
            this.phoneTextColor = phoneTextColor
            this.isUnderlineText = isUnderlineText
            this.highlightColor = highlightColor
            this.phonePattern = phonePattern
            // 设置高光颜色
            setHighlightColor(highlightColor)
            super.setText(
                convertPhoneNumbersToClickableSpans(text),
                TextView.BufferType.SPANNABLE
            )
        }catch (e :Exception){
            return
        }
    }

    /**
     * 将文本中的电话号码转换为可点击的SpannableString对象。
     *
     * @param text  输入文本
     * @return 带有可点击电话号码的 SpannableString 对象
     */
    private fun convertPhoneNumbersToClickableSpans(text: String): SpannableString {
        val spannableString = SpannableString(text)
        val matcher = phonePattern.matcher(text) // 正则表达式查找电话号码
        while (matcher.find()) {
            val phoneNumber = matcher.group() ?: continue
            // For "call 12345 now", a match gives start 5 and end 10, so only those five
            // characters become clickable. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
            // out of the span.
            val startIndex = matcher.start()
            val endIndex = matcher.end()
            // 设置可点击事件和样式
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 启动拨号程序
                    try {
                        // phoneNumber is the matched text exactly as written, separators included,
                        // and it is passed to callMobile unchanged.
                        val context: Context =  getContext()
                        callMobile(context,phoneNumber)
                    }catch (e : Exception){
                        return
                    }

                }

                override fun updateDrawState(ds: TextPaint) {
                    // Reads the view's fields each time the span is drawn, not values captured
                    // when the span was created.
                    ds.color = phoneTextColor
                    ds.isUnderlineText = isUnderlineText
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }
}
