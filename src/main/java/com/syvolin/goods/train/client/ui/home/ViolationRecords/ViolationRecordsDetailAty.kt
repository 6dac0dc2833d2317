/*
 * Displays one violation record passed in the intent extra "data", marks it read, fills the text
 * fields, and shows its comma-separated photos in an auto-looping banner. Tapping a banner page
 * opens ShowImagesActivity at that index, with the same photos wrapped as VideoOrImgBean items.
 * requestData stores the entry time and sends an entry tracking event. onDestroy sends a leave
 * event with the elapsed seconds, which depends on inDate having been set by requestData.
 */
package com.syvolin.goods.train.client.ui.home.ViolationRecords

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import com.syvolin.goods.train.client.BuryingPointViewModel
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.ViolationPhotoAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.bean.ViolationListData
import com.syvolin.goods.train.client.databinding.AtyViolationRecordsDetailBinding
import com.syvolin.goods.train.client.ui.home.ShowImagesActivity
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.util.BannerUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViolationRecordsDetailAty : BaseActivity<AtyViolationRecordsDetailBinding>() {

    private val pointViewModel by viewModel<BuryingPointViewModel>()
    private val personalCenterViewModel by viewModel<PersonalCenterViewModel>()

    /**
     * Entry timestamp in milliseconds; it stays 0 until requestData runs.
     */
    private var inDate = 0L

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The cast throws if the extra is missing or is not a ViolationListData, so the caller
        // must put a serializable record under "data".
        val data = intent.getSerializableExtra("data") as ViolationListData
        personalCenterViewModel.updateReadStatus(data.violationId.toString())
        binding.baseTitle.baseTitle.text = "违章查询"
        binding.recordDetailTitleTv.text = "违章行为：${data.violationReason}"
        binding.recordDetailContentTv.text = "罚款${data.fine}   记${data.minusPoint}分"
        binding.carNumber.text = data.carNumber
        binding.violationDate.text = data.violationDate
        binding.violationLocation.text = data.violationLocation

        // One 6dp pixel value is used for the spacing between dots and for both indicator widths.
        val radius = BannerUtils.dp2px(6f)
        // A string without commas yields one element, so a single photo gives one banner page; for
        // example "a,b" gives two pages.
        val split = data.violationPic.split(",")
        val imageUrls = arrayListOf<VideoOrImgBean>()
        // Wrapping in split order keeps each banner position equal to its index in imageUrls,
        // which the viewer receives as imgIndex.
        for (s in split) {
            imageUrls.add(VideoOrImgBean(false, "", s))
        }

        binding.recordDetailBanner.addBannerLifecycleObserver(this)
            .setAdapter(ViolationPhotoAdapter(this, split), false)
            .isAutoLoop(true)
            .setIndicator(binding.bannerIndicator, false)
            .setIndicatorSelectedColorRes(R.color.themeColor)
            .setIndicatorNormalColorRes(R.color.white)
            .setIndicatorSpace(radius)
            .setIndicatorWidth(radius, radius)
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .start()

        binding.recordDetailBanner.setOnBannerListener { _, position ->
            val intent = Intent(this, ShowImagesActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("imgIndex", position)
            bundle.putSerializable("imgList", imageUrls)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }

    override fun requestData() {
        inDate = System.currentTimeMillis()
        pointViewModel.buryingPoint("进入查询违章详情")
    }

    override fun onDestroy() {
        // time spent on the page, in seconds
        val longTime = (System.currentTimeMillis() - inDate) / 1000
        // Integer division truncates, so for example 12,345 ms is reported as 12.
        pointViewModel.buryingPoint("离开查询违章详情", longTime)
        super.onDestroy()
    }
}
