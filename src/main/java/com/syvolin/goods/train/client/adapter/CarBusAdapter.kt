/*
 * Lays out service entries as tiles sized by a quarter of the screen width, each showing an icon
 * and a name and passing taps to the onClick callback. When the entry with sign "safety" is bound
 * and the stored guide time allows it, binding schedules an overlay guide half a second later on
 * the given coroutine scope. The guide's button opens SafetyEducateActivity. The guide field is
 * shared by binding, showGuideView and the dismiss listener: it is non-null while a guide is up,
 * which stops repeated binds from stacking guides, and the listener clears it and saves the
 * dismiss time.
 */
package com.syvolin.goods.train.client.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.CarBusBeanItem
import com.syvolin.goods.train.client.databinding.ItemCarBusBinding
import com.syvolin.goods.train.client.tools.PreferencesUtils
import com.syvolin.goods.train.client.tools.SimpleComponent
import com.syvolin.goods.train.client.tools.dpToPx
import com.syvolin.goods.train.client.ui.home.SafetyEducateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CarBusAdapter constructor(
    private val lifecycleScope: CoroutineScope,
    val context: Context,
    var mList: List<CarBusBeanItem>,
    var guided: Int,
    var isMember: String,
    val onClick: (CarBusBeanItem) -> Unit,

    ) :
    RecyclerView.Adapter<CarBusAdapter.MyHolder>() {
    /**
     * A quarter of the screen width after leaving 20 dp; e.g. on a 1080 px screen where dpToPx(20)
     * gives 60, each tile is (1080 - 60) / 4 = 255 px. Being lazy, it is read on first bind and
     * kept after that.
     */
    private val itemWidth: Int by lazy {
        (context.resources.displayMetrics.widthPixels - context.dpToPx(20)) / 4
    }

    /**
     * Same quarter split but leaving 50 dp, so tiles are narrower; used for every list size other
     * than exactly 8.
     */
    private val itemWidthWithArrow: Int by lazy {
        (context.resources.displayMetrics.widthPixels - context.dpToPx(50)) / 4
    }
    private var builder: GuideBuilder? = null
    var guide: Guide? = null
    /**
     * One Glide request manager tied to the adapter's context, reused for every icon load.
     */
    var glide: RequestManager = Glide.with(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val holder = ItemCarBusBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MyHolder(holder)
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: MyHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = mList[position]
        holder.binding.apply {
            val layoutParams = itemCarCl.layoutParams
            // Width is set on every bind because holders are recycled; only a list of exactly 8
            // items gets the wider size.
            layoutParams.width = if (mList.size == 8) {
                itemWidth
            } else {
                itemWidthWithArrow
            }
            itemCarCl.layoutParams = layoutParams
            icon.setPadding(context.dpToPx(5), 0, context.dpToPx(5), 0)
            glide.load(item.icon)
                .error(R.mipmap.ic_occupy_icon)
                .into(this.icon)
            this.tv.text = item.businessName


            itemCarCl.setOnClickListener {
                onClick.invoke(item)
            }
            if (item.sign == "safety") {
                // The time is stored in seconds, so it is compared with the current seconds
                // against 60 * 60 * 24 * 30 = 2,592,000.
                val guideTime = PreferencesUtils.getLong(context, "guideTime", 0L)
                // show the guide again only when it was never shown or more than 30 days ago
                if (guideTime == 0L || ((System.currentTimeMillis() / 1000) - guideTime) > 60 * 60 * 24 * 30) {
                    // The guide targets the window's root view rather than this tile.
                    val root = holder.binding.root.rootView
                    // Waits 500 ms, then posts to the view's queue. The guide == null check then
                    // stops another bind of the safety tile from opening a second guide while one
                    // is showing.
                    lifecycleScope.launch {
                        delay(500)
                        root.post {
                            if (guide == null) {
                                showGuideView(root)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun showGuideView(view: View) {
        // Outside touches and auto-dismiss are turned off, so the component's click, which calls
        // dismissGuide, is what closes it here.
        builder = GuideBuilder()
        builder?.let { bu ->
            bu.setOutsideTouchable(false)
            bu.setAutoDismiss(false)
            bu.setTargetView(view)
                .setAlpha(150)
                .setHighTargetCorner(50)
                .setHighTargetPadding(10)
                .setHighTargetGraphStyle(1)
            bu.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {

                }

                override fun onDismiss() {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Recording happens on dismiss, so a guide that is never dismissed is shown
                    // again once the screen is opened anew.
                    PreferencesUtils.putLong(context, "guideTime", currentTimeMillis / 1000)
                    // Clearing the field lets a later bind show the guide again, subject to the
                    // saved time.
                    guide = null
                }
            })
            val component = SimpleComponent(context, "司机安全知识学习全知晓")
            bu.addComponent(component)
            component.setOnMyClickListener {
                val intent = Intent(context, SafetyEducateActivity::class.java)
                context.startActivity(intent)
                dismissGuide()
            }
            guide = bu.createGuide()
            // The context must be an Activity; any other Context makes this cast throw
            // ClassCastException.
            guide?.show(context as Activity)
        }
    }

    fun dismissGuide() {
        // Does nothing when no guide is showing, since guide is then null.
        guide?.dismiss()
    }

    class MyHolder(val binding: ItemCarBusBinding) :
        RecyclerView.ViewHolder(binding.root)
}
