/*
 * Lets the user pick a search key, either by typing it and pressing the keyboard's search action
 * or by tapping a recent entry, and returns it to the calling activity as the "searchKey" extra
 * with RESULT_OK before finishing. Recent searches live in his, which initData fills from the
 * comma-joined string kept by Config. addHistory rewrites both the list and that stored string.
 * The tag flow adapter is built on his, so changes to the list go through notifyDataChanged or are
 * followed by finish.
 */
package com.syvolin.goods.train.client.ui.carService

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AtySearchServiceBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.dpToPx
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.Timer
import java.util.TimerTask

class SearchServiceAty : BaseActivity<AtySearchServiceBinding>() {
    /**
     * Holds the stored history string split on commas, and is used only to fill his.
     */
    private var split: List<String> = ArrayList()
    override
    fun requestData() {
    }

    /**
     * Recent searches, newest first, capped at five entries by addHistory; the tag adapter below
     * is built on this list.
     */
    var his = arrayListOf<String>()
    override fun initData() {
        // When nothing is stored or the stored string is empty, his stays empty and both
        // visibility changes below are skipped.
        Config.getSearchHistory(this)?.let {
            if (it.isNotEmpty()) {
                split = it.split(",")
                his.clear()
                his.addAll(split)
                binding.searchServiceHistoryRl.visibility = View.VISIBLE
                binding.noData.llEmpty.visibility = View.GONE
            }
        }
        binding.apply {
            this.noData.tvEmpty.text = "暂无搜索历史"
            // Only the IME search action is consumed. It hides the keyboard, but only non-empty
            // text is saved and returned, so an empty search leaves this screen open.
            searchServiceEdit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    val imm =
                        getSystemService(
                            INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    if (searchServiceEdit.text.toString().isNotEmpty()) {
                        addHistory(searchServiceEdit.text.toString())
                        val intent = Intent()
                        intent.putExtra(
                            "searchKey",
                            searchServiceEdit.text.toString()
                        )
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    true
                } else false
            }

            searchServiceEdit.requestFocus()
            //展示键盘
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    val inputManagers =
                        this@SearchServiceAty.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    //显示键盘
                    inputManagers.showSoftInput(searchServiceEdit, 1)
                }
            }, 300)
            val adapter =
                object : TagAdapter<String>(his) {
                    override fun getView(
                        parent: FlowLayout,
                        position: Int,
                        s: String
                    ): View {
                        val tv = TextView(this@SearchServiceAty)
                        // An empty entry gets a hidden view instead of a styled tag.
                        if (s != "") {
                            tv.text = s
                            tv.textSize = 14f
                            tv.setTextColor(resources.getColor(R.color.color_333333))
                            tv.background =
                                resources.getDrawable(R.drawable.service_select_screen_bg)
                            val padding = dpToPx(this@SearchServiceAty, 5)
                            // Horizontal padding is twice the vertical: if dpToPx turns 5 dp into
                            // p pixels, the padding is (2p, p, 2p, p).
                            tv.setPadding(padding * 2, padding, padding * 2, padding)
                            val layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // These margins are raw pixels, 15 on the right and bottom, unlike the
                            // dp-based padding.
                            layoutParams.setMargins(0, 0, 15, 15)
                            tv.layoutParams = layoutParams
                        } else {
                            tv.visibility = View.GONE
                        }
                        return tv
                    }

                    override fun setSelected(position: Int, s: String): Boolean {
                        return s == "Android"
                    }
                }
            itemCarServiceTagFlow.adapter = adapter
            // Tapping a tag moves that entry to the front of the history and returns it as the
            // result, the same way a typed search does.
            itemCarServiceTagFlow.setOnTagClickListener { view, position, parent ->
                var s = his[position]
                addHistory(s)
                val intent = Intent()
                intent.putExtra("searchKey", s.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
                true
            }
            // Clearing stores an empty string, which initData treats as having no history.
            icHistoryClear.setOnClickListener {
                Config.setSearchHistory("")
                his.clear()
                adapter.notifyDataChanged()
                binding.noData.llEmpty.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Moves search to the front of his, dropping any copies of it and, when needed, the oldest
     * entry, then saves the list. For example, [a,b,c,d,e] with "f" loses e and becomes
     * [f,a,b,c,d], saved as "f,a,b,c,d". With "c" it becomes [c,a,b,d,e].
     */
    fun addHistory(search: String) {
        val iterator = his.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == search) {
                iterator.remove()
            }
        }
        // After duplicates are removed the list holds at most five entries, so dropping index 4
        // keeps it at five once the new entry is inserted.
        if (his.size >= 5) {
            his.removeAt(4)
        }
        his.add(0, search)
        // Builds the same comma-joined form that initData splits on.
        var k = ""
        his.forEach {
            if (k.isEmpty()) {
                k = it
            } else {
                k += ",$it"
            }
        }
        Config.setSearchHistory(k)
      }
}
