/*
 * Cleans an EditText's input on every change into a non-negative number with at most two decimals,
 * then writes it back and restores the cursor. The listener detaches itself before setText and
 * reattaches afterwards. current remembers the last written text, so its own update does not start
 * another pass.
 */
package com.example.navdemo.ui.tabdemo

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class TwoDecimalTextWatcher(private val editText: EditText) : TextWatcher {
    private var current = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.toString() == current) return

        editText.removeTextChangedListener(this)

        // 获取光标位置
        var cursorPosition = editText.selectionStart

        // 过滤非法字符
        var input = s.toString().replace("[^0-9.]".toRegex(), "")

        // 自动修复输入格式
        if (input.startsWith(".")) input = "0$input"  // 情况 .23 → 0.23
        // Drops only one leading zero: 045.678 becomes 45.678 here and 45.67 below, while 0045
        // becomes 045.
        if (input.length > 1 && input[0] == '0' && input[1] != '.') {
            input = input.substring(1)  // 情况 045 → 45（只处理非小数）
        }

        // 限制只保留两位小数
        if (input.contains(".")) {
            val dotIndex = input.indexOf(".")
            // A trailing dot, as in 12., is left alone so the user can go on typing decimals.
            if (dotIndex != input.lastIndex) { // 避免 `.` 在末尾
                // Only the first two parts are kept, so 1.2.3 becomes 1.2.
                val parts = input.split(".")
                if (parts.size > 1) {
                    // 小数部分保留最多两位
                    val decimalPart = if (parts[1].length > 2) parts[1].substring(0, 2) else parts[1]
                    input = "${parts[0]}.$decimalPart"
                }
            }
        }

        // 更新输入框内容
        current = input
        editText.setText(current)

        // 优化光标位置
        if (current.length < cursorPosition) {
            // Clamps a cursor that ends up past the end after characters were removed.
            cursorPosition = current.length  // 防止越界
        } else if (current.contains(".")) {
            val decimalPart = current.substring(current.indexOf("."))
            if (decimalPart.length > 3) {
                if (cursorPosition > current.indexOf(".") + 2) {
                    cursorPosition = current.indexOf(".") + 3 // 允许光标保持在末尾
                }
            }
        }

        // 确保光标不越界
        if (cursorPosition > current.length) cursorPosition = current.length
        if (cursorPosition < 0) cursorPosition = 0

        // 设置新的光标位置
        editText.setSelection(cursorPosition)

        // Reattaching comes last, after setText and setSelection, so neither step calls back into
        // this method.
        editText.addTextChangedListener(this)
    }
}
