/*
 * Full-screen viewer that pages through a list of images and videos passed in the starting intent,
 * opening at a given index. initData fills a ViewPager whose adapter builds either a video player
 * or a zoomable image for each page and records it in mImageViews by position, so page removal and
 * page count both come from that array. A page-change listener keeps the "current/total" counter
 * in the title bar up to date and stops video playback. The pause and destroy callbacks also stop
 * playback, and the resume callback sets the player's orientation settings. Tapping an image
 * closes the activity.
 */
package com.syvolin.goods.train.client.ui.home

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.databinding.ActivityShowImagesBinding
import com.syvolin.goods.train.client.tools.widget.JzvdPlayer
import com.syvolin.goods.train.client.tools.widget.ZoomImageView

class ShowImagesActivity : BaseActivity<ActivityShowImagesBinding>(),
    ZoomImageView.ImageSelectListener {
    /**
     * One slot per list entry, filled when the pager builds that page; slots for pages never built
     * stay null.
     */
    private lateinit var mImageViews: Array<View?>

    private var imgIndex = 0
    private lateinit var imgList: MutableList<VideoOrImgBean>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun requestData() {}

    private var picture: Bitmap? = null
    override fun initData() {
        // The list must arrive in the intent as a serializable ArrayList of VideoOrImgBean; a
        // missing extra makes this cast throw.
        imgList = intent.getSerializableExtra("imgList") as ArrayList<VideoOrImgBean>
        imgIndex = intent.getIntExtra("imgIndex", 0)
        Log.d("zzzz", "imgList:$imgList====imgIndex:$imgIndex")
        // Sized once from the list, so the adapter's page count always equals the number of
        // entries.
        mImageViews = arrayOfNulls(imgList.size)
        binding.baseTitle.baseTitle.setText("查看大图")
        // The counter is 1-based: imgIndex 2 in a list of 5 shows "3/5".
        binding.baseTitle.baseRight.setText("${imgIndex + 1}/${imgList.size}")
        binding.vpImages.adapter = object : PagerAdapter() {
            /** 实例化界面  */
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view: View
                if (imgList[position].isVideo){
                    view = JzvdPlayer(this@ShowImagesActivity)
                    (view as JzvdPlayer).setUp(imgList[position].videoUrl, "")
                    var layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    view.posterImageView.layoutParams = layoutParams
                    Glide.with(this@ShowImagesActivity)
                        .load(imgList[position].coverUrl)
                        .into(view.posterImageView)
                    // Puts the player into its full-screen layout inside the page.
                    view.setScreenFullscreen()
                    container.addView(view)
                    // Kept so destroyItem can remove this exact view later.
                    mImageViews[position] = view
                }else{
                    view = ZoomImageView(this@ShowImagesActivity)
                    Glide.with(this@ShowImagesActivity).load(imgList[position].coverUrl)
                        .centerInside()
                        .transition(DrawableTransitionOptions.withCrossFade()).into(view as ImageView)// 淡入效果
                    (view as ZoomImageView).setOnImageSelectListener(this@ShowImagesActivity)
                    container.addView(view)
                    mImageViews[position] = view
                }
                // The view itself is the page key, which is what isViewFromObject compares
                // against.
                return view

            }

            /** 销毁  */
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(mImageViews[position])

            }

            /**  获得页卡个数  */
            override fun getCount(): Int {
                return mImageViews.size
            }

            /** 是否是同一个视图  */
            override fun isViewFromObject(view: View, ob1: Any): Boolean {
                return view == ob1
            }
        }

        binding.vpImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                binding.baseTitle.baseRight.setText("${position + 1}/${imgList.size}")
                // Any already-built video page triggers a global release, so a playing video stops
                // on every page change; if no video page has been built, nothing is released.
                for (i in mImageViews.indices) {
                    if (mImageViews[i] is JzvdPlayer){
                        JzvdStd.releaseAllVideos()
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        setFirstLocation()
    }

    // 设置默认首页为 第几页
    private fun setFirstLocation() {
        // Set after the adapter is attached so that the index refers to an existing page.
        binding.vpImages.currentItem = imgIndex
    }

    override fun onImageClick() {

        // Called on a ZoomImageView tap, so tapping any image closes the viewer.
        finish()
    }

    override fun onDestroy() {
        JzvdStd.releaseAllVideos()
        super.onDestroy()

    }

    override fun onPause() {
        // Stops playback when the screen leaves the foreground.
        JzvdStd.releaseAllVideos()
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        // These are static player settings, so while set they keep both full-screen and normal
        // video orientation portrait for every player.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
