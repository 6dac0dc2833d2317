/*
 * Wires a RecyclerView and its adapter into a SmartRefreshLayout and forwards scroll offsets,
 * refresh and load-more events to a SmartLayoutListener. setViews must be called before any other
 * method, because every field it assigns is lateinit. dataType records which gesture started the
 * current load, so onOverRefreshAndLoadingMore closes the matching indicator once the caller has
 * its data.
 */
package com.syvolin.mall.tools

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SmartUtils<VH : RecyclerView.ViewHolder> {
    /**
     * 0 means the last load started was a refresh, and 1 means a load-more.
     */
    private var dataType = 0
    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var adapter: RecyclerView.Adapter<VH>
    private lateinit var smartLayoutListener: SmartLayoutListener
    private var openAuto = false
    fun setViews(
        smartRefreshLayout: SmartRefreshLayout,
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<VH>,
        smartLayoutListener: SmartLayoutListener,
        openAuto: Boolean = false,
    ) {
        this.smartLayoutListener = smartLayoutListener
        this.recyclerView = recyclerView
        this.smartRefreshLayout = smartRefreshLayout
        this.adapter = adapter
        this.openAuto = openAuto
        setRecyclerViewStyle()
        setSmartLayoutStyle()
    }

    private fun setRecyclerViewStyle() {
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Sends the cumulative vertical scroll offset computed by the RecyclerView, not
                // this event's dy.
                smartLayoutListener.onOffset(recyclerView.computeVerticalScrollOffset())
            }
        })
    }

    private fun setSmartLayoutStyle() {
        smartRefreshLayout.setEnableAutoLoadMore(true)
        smartRefreshLayout.setOnRefreshListener {
            dataType = 0
            smartLayoutListener.onRefresh(it)
        }
        smartRefreshLayout.setOnLoadMoreListener {
            dataType = 1
            smartLayoutListener.onLoading(it)
        }
        
        // With openAuto, a refresh starts as soon as setup ends, and it reaches onRefresh through
        // the listener above.
        if (openAuto)smartRefreshLayout.autoRefresh()
    }

    fun RefreshData() {
        smartRefreshLayout.autoRefresh()
    }

    fun onOverRefreshAndLoadingMore() {
        if (dataType == 0) {
            smartRefreshLayout.finishRefresh()
            // A refresh starts the list over, so load-more is enabled again.
            smartRefreshLayout.setNoMoreData(false)
        } else {
            smartRefreshLayout.finishLoadMore()
        }
    }

    fun noMoreData() {
        onOverRefreshAndLoadingMore()
    }
}
