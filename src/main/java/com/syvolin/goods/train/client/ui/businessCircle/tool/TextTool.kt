/*
 * Builds a SpannableString in which every case-insensitive occurrence of each whitespace-separated
 * query word is colored red.
 */
package com.syvolin.goods.train.client.ui.businessCircle.tool

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

fun highlightSearchText(text: String, searchQuery: String): SpannableString {
    // A blank query returns the text with no spans.
    if (searchQuery.isBlank()) return SpannableString(text)
    val spannable = SpannableString(text)
    val color = Color.RED // 搜索词高亮的颜色

    // Splits on whitespace runs; a leading space yields an empty first token, which the isNotBlank
    // check skips.
    val pattern = searchQuery.split("\\s+".toRegex())
    pattern.forEach { word ->
        if (word.isNotBlank()) {
            var startIndex = 0
            val searchText = text.lowercase()
            val searchWord = word.lowercase()
            while (startIndex < searchText.length) {
                val index = searchText.indexOf(searchWord, startIndex)
                if (index == -1) break
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    index,
                    index + searchWord.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Resuming after the match keeps matches of one word from overlapping, while
                // different words may overlap. For example, text "Apple pie apple" with query
                // "app" gives spans 0–3 and 10–13.
                startIndex = index + searchWord.length
            }
        }
    }
    return spannable
}
