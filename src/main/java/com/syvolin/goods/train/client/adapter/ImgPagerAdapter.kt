/*
 * Pages through a fixed list of prebuilt ImageViews in a ViewPager, adding a view when its page is
 * created and removing it when destroyed. The page count comes from imageList, not imgList, and
 * each page's key object is the view itself.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class ImgPagerAdapter(
    context: Context,
    var imageList: List<ImageView>,
    var viewPager: ViewPager,
    var imgList: MutableList<String>,
) : PagerAdapter() {

    override fun getCount(): Int {
        return imageList.size
    }

    //判断是否由对象生成界面
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view === `object`
    }

    //初始化一个条目
    override fun instantiateItem(container: View, position: Int): Any {
        val iv = imageList[position]
        viewPager.addView(iv)
        return iv
    }
    //销毁一个条目

    override fun destroyItem(container: View, position: Int, `object`: Any) {
        viewPager.removeView(imageList[position])
    }


}
