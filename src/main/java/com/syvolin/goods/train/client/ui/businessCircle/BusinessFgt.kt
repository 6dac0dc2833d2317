/*
 * Shows a paged, searchable list of circle posts with pull-to-refresh and load-more, and lets the
 * user comment on, shield or delete posts and comments. initData builds the adapter with one
 * callback per row action, connects SmartUtils, sends the first page request and registers one
 * LiveData observer per view-model result. Each action opens a dialog that calls the view model;
 * the matching observer then copies the adapter's current list, patches it and resubmits it.
 * mPage, clickPosition, tradeArticleId and goTop are shared between request and response, so each
 * must be set before its view-model call is made.
 */
package com.syvolin.goods.train.client.ui.businessCircle

import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.databinding.BusinessCircleBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.SmartLayoutListener
import com.syvolin.goods.train.client.tools.SmartUtils
import com.syvolin.goods.train.client.tools.hideKeyboard
import com.syvolin.goods.train.client.ui.businessCircle.adapter.CircleAdapter
import com.syvolin.goods.train.client.ui.businessCircle.bean.CircleItemBean
import com.syvolin.goods.train.client.ui.businessCircle.bean.CircleListBean
import com.syvolin.goods.train.client.ui.businessCircle.bean.CommentListBean
import com.syvolin.goods.train.client.ui.businessCircle.dialog.CommentDialog
import com.syvolin.goods.train.client.ui.businessCircle.viewModel.BusinessViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.view.View

/**
 * Implements SmartLayoutListener so that pull-to-refresh calls onRefresh and pull-up calls
 * onLoading, which restart or advance the page number.
 */
class BusinessFgt : BaseFragment<BusinessCircleBinding>(), SmartLayoutListener {
    private val model by viewModel<BusinessViewModel>()
    lateinit var circleAdapter: CircleAdapter
    lateinit var smart: SmartUtils<CircleAdapter.CircleHolder>
    lateinit var dialog: CommentDialog
    /**
     * Set by search() and read when the first page arrives, so the list scrolls to the top once
     * per search; it is then cleared.
     */
    var goTop = false
    /**
     * Post whose comments getCommmentListById reloads once a comment is published, shielded or
     * deleted.
     */
    var tradeArticleId = 0//当前点击的圈子id
    /**
     * Index in circleAdapter.currentList that the next comment, delete or shield result is applied
     * to.
     */
    var clickPosition = 0//当前点击的position位置
    private var searchType: String = ""//搜索类型
    private var tabIndex: Int = 0//从屏tab栏传过来的index值
    /**
     * Told after a post is deleted; while null, nothing happens.
     */
    var callback: ChildFragmentCallback? = null
    override fun initData() {
        // Arguments come from newInstance. If missing, searchType is empty and getData leaves out
        // the searchType parameter.
        searchType = arguments?.getString(ARG_PARAM) ?: ""
        tabIndex = arguments?.getInt(TABINDEX) ?: 0
        circleAdapter = CircleAdapter(
            requireActivity(),
            searchType,
            { id, position -> showCommentDialog(id, position) },
            { position ->
                if (position < 0) return@CircleAdapter
                // A negative position is ignored above. The Gson round trip gives a separate copy,
                // so the list diff compares the old item with a distinct changed item rather than
                // with itself.
                val newData = Gson().run {
                    this.fromJson(
                        this.toJson(circleAdapter.currentList[position]),
                        CircleItemBean::class.java
                    )
                }.apply {
                    this.commentCollapse = !this.commentCollapse
                }
                // submitList gets a new list each time, because the adapter ignores a list
                // reference it already holds.
                val newList = circleAdapter.currentList.toMutableList()
                newList[position] = newData
                circleAdapter.submitList(newList.toList())
            },
            { id, position -> showShieldDialog(id, position) },
            { id, position -> showDeleteDialog(id, position) },
            { id, position -> showShieldCommentDialog(id, position) },
            { commentId, articleId, position ->
                clickPosition = position
                // The row index is kept so that the reloaded comments replace the comment list of
                // the row that was tapped.
                showDeleteCommentDialog(commentId, articleId)
            }
        )
        binding.rvCircle.adapter = circleAdapter

        smart = SmartUtils()
        // Passes this fragment as the listener that receives the refresh and load-more callbacks.
        smart.setViews(binding.srlCircle, binding.rvCircle, circleAdapter, this)
        lifecycleScope.launch {
            // First request uses mPage = 1. getData is not suspending, so it runs straight away on
            // the main thread.
            getData()
        }
        // Observers are registered after the first request is sent, so that request's result
        // depends on LiveData giving its latest value to new observers.
        dataCallBack()
        binding.btnCircleSearch.setOnClickListener {
            requireActivity().hideKeyboard()
            smart.RefreshData()
        }

        binding.etCircleSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requireActivity().hideKeyboard()
                smart.RefreshData()
            }
            // Returning false lets the editor's default action handling go on after the search.
            false
        }
    }

    private fun dataCallBack() {
        lifecycleScope.launch {
            model.cicleListLiveData.observe(viewLifecycleOwner, object :
                IStateObserver<CircleListBean>(null) {
                override fun onDataChange(data: CircleListBean?, desc: String) {
                    super.onDataChange(data, desc)
                    // The refresh and load-more indicators are stopped on every outcome: data,
                    // empty, error and failure.
                    smart.onOverRefreshAndLoadingMore()
                    val newList = circleAdapter.currentList.toMutableList()
                    data?.let {
                        // Page 1 replaces the list and later pages are appended, e.g. page 2 adds
                        // up to 10 more rows after the first 10.
                        if (mPage == 1) {
                            newList.clear()
                        }
                        if (!it.list.isNullOrEmpty()) {
                            it.list!!.forEach {
                                // Each new item is stamped with the text in the search box at the
                                // moment the result arrives.
                                it.searchContent = binding.etCircleSearch.text.toString()
                                // Elvis binds tighter than >, so this reads (size ?: 0) > 3: 4
                                // comments start collapsed, while 3 comments or a null list do
                                // not.
                                it.commentCollapse = it.commentList?.size ?: 0 > 3
                            }
                            newList.addAll(it.list!!)
                        }
                        circleAdapter.submitList(newList.toList())
                        if (mPage == 1 && goTop) {
                            goTop = false
                            // The scroll is posted so that it runs after the current layout pass,
                            // not before the submitted list is laid out.
                            binding.rvCircle.post {
                                (binding.rvCircle.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                    0,
                                    0
                                )
                            }
                        }
                    }

                }

                override fun onDataEmpty(data: CircleListBean?) {
                    super.onDataEmpty(data)
                    smart.onOverRefreshAndLoadingMore()
                    val newList = circleAdapter.currentList.toMutableList()
                    // An empty first page clears the list. An empty later page leaves both the
                    // rows and mPage as they are.
                    if (mPage == 1) {
                        newList.clear()
                        circleAdapter.submitList(newList.toList())
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    smart.onOverRefreshAndLoadingMore()
                    // Rolls the page back after a failed load-more so the next pull asks for the
                    // same page again. mPage never drops below 1.
                    if (mPage > 1) mPage -= 1
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                    smart.onOverRefreshAndLoadingMore()
                    if (mPage > 1) mPage -= 1
                }

                override fun onReload(v: View?) {

                }
            })
            model.publishCommentLiveData.observe(viewLifecycleOwner, object :
                IStateObserver<String>(null) {
                override fun onDataChange(data: String?, desc: String) {
                    super.onDataChange(data, desc)
                    Toast.makeText(requireActivity(), "发布成功", Toast.LENGTH_SHORT).show()
                    // dialog is lateinit and is only set in showCommentDialog, so this result may
                    // only come from a comment sent through that dialog.
                    dialog.dismiss()
                    getCommmentListById()
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                    // Restores the submit button that was locked while sending, so the user can
                    // try again.
                    dialog.submitBtn.text = "发布"
                    dialog.submitBtn.isClickable = true
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    Toast.makeText(requireActivity(), "${e?.message}", Toast.LENGTH_SHORT).show()
                    dialog.submitBtn.text = "发布"
                    dialog.submitBtn.isClickable = true
                }

                override fun onReload(v: View?) {

                }
            })
            model.commentListLiveDta.observe(viewLifecycleOwner, object :
                IStateObserver<CommentListBean>(null) {
                override fun onDataChange(data: CommentListBean?, desc: String) {
                    super.onDataChange(data, desc)
                    data?.let {
                        // Swaps only the comment list of the row at clickPosition and keeps the
                        // rest of the item by way of a Gson copy.
                        val oldData = circleAdapter.currentList[clickPosition]
                        val newData = Gson().run {
                            this.fromJson(
                                this.toJson(oldData),
                                CircleItemBean::class.java
                            )
                        }
                        newData.commentList = it
                        val newList = circleAdapter.currentList.toMutableList()
                        newList[clickPosition] = newData
                        circleAdapter.submitList(newList.toList())
                    }
                }

                override fun onDataEmpty(data: CommentListBean?) {
                    super.onDataEmpty(data)
                    val oldData = circleAdapter.currentList[clickPosition]
                    val newData = Gson().run {
                        this.fromJson(
                            this.toJson(oldData),
                            CircleItemBean::class.java
                        )
                    }
                    // With an empty result the row gets an empty comment list instead of keeping
                    // its old comments.
                    newData.commentList = arrayListOf()
                    val newList = circleAdapter.currentList.toMutableList()
                    newList[clickPosition] = newData
                    circleAdapter.submitList(newList.toList())
                }

                override fun onReload(v: View?) {

                }
            })
            model.deleteArticleLiveDta.observe(viewLifecycleOwner, object :
                IStateObserver<String>(null) {
                override fun onDataChange(data: String?, desc: String) {
                    super.onDataChange(data, desc)
                    Toast.makeText(requireActivity(), "删除成功", Toast.LENGTH_SHORT).show()
                    val newList = circleAdapter.currentList.toMutableList()
                    // The deleted post is removed by position rather than by id. The parent is
                    // then told through callback.
                    newList.removeAt(clickPosition)
                    circleAdapter.submitList(newList.toList())
                    sendToParent()
                }

                override fun onReload(v: View?) {

                }
            })
            model.shieldArticleLiveDta.observe(viewLifecycleOwner, object :
                IStateObserver<String>(null) {
                override fun onDataChange(data: String?, desc: String) {
                    super.onDataChange(data, desc)
                    Toast.makeText(requireActivity(), "操作成功", Toast.LENGTH_SHORT).show()
                    val newList = circleAdapter.currentList.toMutableList()
                    newList.removeAt(clickPosition)
                    circleAdapter.submitList(newList.toList())
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    Toast.makeText(requireActivity(), "${e?.message}", Toast.LENGTH_SHORT).show()
                }

                override fun onReload(v: View?) {

                }
            })
            model.commentShieldLiveDta.observe(viewLifecycleOwner, object :
                IStateObserver<String>(null) {
                override fun onDataChange(data: String?, desc: String) {
                    super.onDataChange(data, desc)
                    Toast.makeText(requireActivity(), "屏蔽成功", Toast.LENGTH_SHORT).show()
                    // Shielding a comment does not set tradeArticleId when its dialog opens, so
                    // here it is taken from the row at clickPosition.
                    tradeArticleId = circleAdapter.currentList[clickPosition].tradeArticleId
                    getCommmentListById()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    Toast.makeText(requireActivity(), "${e?.message}", Toast.LENGTH_SHORT).show()
                }

                override fun onReload(v: View?) {

                }
            })
            model.commentDeleteLiveDta.observe(viewLifecycleOwner, object :
                IStateObserver<String>(null) {
                override fun onDataChange(data: String?, desc: String) {
                    super.onDataChange(data, desc)
                    Toast.makeText(requireActivity(), "删除成功", Toast.LENGTH_SHORT).show()
                    // tradeArticleId was set by showDeleteCommentDialog, so this reloads the
                    // comments of the post the deleted comment belonged to.
                    getCommmentListById()
                }

                override fun onReload(v: View?) {

                }
            })
        }
    }

    fun getCommmentListById() {
        // The view model gets the id as a string.
        model.getCommentList(tradeArticleId.toString())
    }

    /**
     * 获取数据接口
     */
    private fun getData() {
        // Builds the list request. The page size is fixed at 10 and the page number is taken from
        // mPage.
        circleAdapter.setSearchQuery(binding.etCircleSearch.text.toString())
        val map = hashMapOf<String, Any>()
        map["pageNum"] = mPage
        map["pageSize"] = 10
        map["searchValue"] = binding.etCircleSearch.text.toString()
        // searchType is sent only when the fragment was created with a non-empty type.
        if (searchType.isNotEmpty() == true) {
            map["searchType"] = searchType.toString()
        }
        model.circleList(map)
    }

    /**
     * Page number starting at 1. search() resets it, onLoading raises it, and a failed load-more
     * rolls it back.
     */
    var mPage = 1
    override fun onRefresh(refreshLayout: RefreshLayout) {
        search()
    }

    override fun onLoading(refreshLayout: RefreshLayout) {
        // Raised before the request is sent. onError and onFailed undo the raise if the request
        // fails.
        mPage += 1
        getData()
    }

    private fun showCommentDialog(id: Int, position: Int) {
        tradeArticleId = id
        clickPosition = position
        // A new dialog replaces the field each time. The lambda captures this post's id for the
        // request.
        dialog = CommentDialog(requireActivity(), { commentText ->
            dialog.submitBtn.text = "提交中..."
            // Locks the button until publishCommentLiveData reports back, so a comment cannot be
            // sent twice; the button is unlocked again only on failure or error.
            dialog.submitBtn.isClickable = false
            val map = hashMapOf<String, Any>()
            map["tradeArticleId"] = id
            map["content"] = commentText
            model.submitComment(map)
        })
        dialog.show()

    }

    private fun showShieldDialog(id: Int, position: Int) {
        clickPosition = position
        tradeArticleId = id
        // Shields only after the user confirms; Cancel and back do nothing, since the dialog
        // cannot be cancelled.
        AlertDialog.Builder(requireActivity())
            .setTitle("提示")
            .setMessage("确定要屏蔽吗？")
            .setPositiveButton("确定") { _, _ ->
                model.shieldArticle(id.toString())
            }
            .setNegativeButton("取消") { _, _ ->

            }.setCancelable(false)
            .create()
            .show()
    }

    private fun showShieldCommentDialog(tradeCommentId: Int, outPosition: Int) {
        clickPosition = outPosition
        AlertDialog.Builder(requireActivity())
            .setTitle("提示")
            .setMessage("确定要屏蔽此评论吗？")
            .setPositiveButton("确定") { _, _ ->
                model.commentShield(tradeCommentId.toString())
            }
            .setNegativeButton("取消") { _, _ ->

            }.setCancelable(false)
            .create()
            .show()
    }

    private fun showDeleteDialog(id: Int, position: Int) {
        clickPosition = position
        // Logs the row index that the delete result will remove.
        Log.e("clickPosition--delete", clickPosition.toString())
        tradeArticleId = id
        AlertDialog.Builder(requireActivity())
            .setTitle("提示")
            .setMessage("确定要删除吗？")
            .setPositiveButton("确定") { _, _ ->
                model.deleteArticle(id.toString())
            }
            .setNegativeButton("取消") { _, _ ->

            }.setCancelable(false)
            .create()
            .show()
    }

    private fun showDeleteCommentDialog(commentId: Int, articleId: Int) {
        // Only the post id is stored here; clickPosition was already set by the adapter callback
        // before this call.
        tradeArticleId = articleId
        AlertDialog.Builder(requireActivity())
            .setTitle("提示")
            .setMessage("确定要删除此条评论吗？")
            .setPositiveButton("确定") { _, _ ->
                model.commentDelete(commentId.toString())
            }
            .setNegativeButton("取消") { _, _ ->

            }.setCancelable(false)
            .create()
            .show()
    }

    override fun onOffset(value: Int) {
    }

    companion object {
        private const val ARG_PARAM = "searchTypeParam"
        private const val TABINDEX = "tabIndex"

        fun newInstance(searchType: String, tabIndex: Int) =
            BusinessFgt().apply {
                // Stores both values in the arguments Bundle, where initData reads them back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM, searchType)
                    putInt(TABINDEX, tabIndex)
                }
            }
    }

    /**
     * Reads the live text of the search box, so it needs the fragment's view binding to exist.
     */
    fun getSearchValue() = binding.etCircleSearch.text.toString()

    fun searchWithoutCurrent(current: Int) {
        // Refreshes every tab except the one whose index matches current, e.g. current = 1
        // refreshes tabs 0 and 2 but not tab 1.
        if (tabIndex != current) {
            search()
        }
    }

    fun search() {
        // Sets the scroll flag and resets to page 1, so the result replaces the list and the list
        // then returns to its top.
        goTop = true
        mPage = 1
        getData()
    }

    fun sendToParent() {
        callback?.callParent()
    }
}
