/*
 * Shows the detail screen for one vehicle listing, whose id arrives as the "carId" intent extra.
 * The screen asks HomeViewModel for the listing, and the carDetailLiveData observer then fills the
 * banner, tag flow, info rows and the media lists. Buttons for consult, call, collect and share
 * send anyone not logged in to LogInActivity first; otherwise they call vehicleConsult or collect,
 * and the observers turn those results into a phone call, a dialog or the checkbox state. carData
 * and resList are shared state: the detail observer fills them, and the click handlers, both
 * VideoAdapters and the consult observer read them. onDestroy reports how many whole seconds the
 * screen was open.
 */
package com.syvolin.goods.train.client.ui.home

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.CarBannerAdapter
import com.syvolin.goods.train.client.adapter.CarInfoAdapter
import com.syvolin.goods.train.client.adapter.VideoAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.CarDetailBean
import com.syvolin.goods.train.client.bean.CarDetailInfoBean
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.databinding.AtyNiceCarDetailBinding
import com.syvolin.goods.train.client.dialog.OneButtonDialog
import com.syvolin.goods.train.client.dialog.XJDialog
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.GridSpaceItemDecoration
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.ShareDialog
import com.syvolin.goods.train.client.tools.Tools
import com.syvolin.goods.train.client.tools.callMobile
import com.syvolin.goods.train.client.tools.dpToPx
import com.syvolin.goods.train.client.ui.login.LogInActivity
import com.youth.banner.listener.OnPageChangeListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class NiceCarDetailAty : BaseActivity<AtyNiceCarDetailBinding>() {

    /**
     * Starts as the city from Tools.getScreenCity() and is replaced by the city picked in
     * SelectCityAty; XJDialog and vehicleConsult both receive it.
     */
    var city = Tools.getScreenCity()

    val model: HomeViewModel by viewModel()
    /**
     * getStringExtra returns null when the extra is missing, and the later carId.toString() calls
     * then send the text "null".
     */
    var carId: String? = ""
    private lateinit var infoAdapter: CarInfoAdapter
    val infoList = ArrayList<CarDetailInfoBean>()
    private lateinit var imgAdapter: VideoAdapter
    val imgList = ArrayList<VideoOrImgBean>()
    private lateinit var videoAdapter: VideoAdapter
    /**
     * Holds every media item for the listing, videos first and then images, in server order; both
     * adapters and the "look more" screen get this same list.
     */
    var resList = ArrayList<VideoOrImgBean>()
    val videoList = ArrayList<VideoOrImgBean>()
    /**
     * Stays null until the first detail arrives, so handlers that go through carData?.let do
     * nothing before then.
     */
    private var carData: CarDetailBean? = null
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Id of the linked listing opened by carDetailDG; it is only assigned when the detail's
     * isTrailer is set and not "0".
     */
    private var isTrailerId = ""
    override fun initData() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Start of the viewing time that onDestroy reports.
        startTime = System.currentTimeMillis()
        carId = intent.getStringExtra("carId")
        binding.carDetailInfoRv.adapter = CarInfoAdapter(infoList).apply {
            infoAdapter = this
        }
        binding.imgRv.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                dpToPx(10),
                dpToPx(10)
            )
        )
        // Each adapter gets its own slice plus the full resList; the third argument is true for
        // the video list and false for the image grid.
        videoAdapter = VideoAdapter(this, videoList, resList, true, true)
        binding.carVideoRv.adapter = videoAdapter
        imgAdapter = VideoAdapter(this, imgList, resList, false, true)
        binding.imgRv.adapter = imgAdapter
        // XJDialog gets two callbacks: the first submits the entered phone number, the second
        // opens the city picker.
        binding.detailXWDJ.setOnClickListener {
            if (!Config.isLogin()) {
                startActivity(Intent(this, LogInActivity::class.java))
                return@setOnClickListener
            }
            carData?.let { carBean ->
                XJDialog(this, carBean, city,
                    { phone ->
                        if (phone.isEmpty()) {
                            Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show()
                        } else if (phone.length != 11) {
                            Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show()
                        } else {
                            // Sends "1" with the phone and chosen city, unlike the direct-call
                            // button, which sends "0" with empty phone and city.
                            model.vehicleConsult(carId.toString(), "1", phone, city)
                        }
                    }, {
                        startActivityForResult(
                            Intent(
                                this,
                                SelectCityAty::class.java
                            )
                        ) { resultCode, data ->
                            when (resultCode) {
                                RESULT_OK -> {
                                    // Stores the picked city for later consults and writes it into
                                    // the view the dialog passed to this callback; result codes
                                    // other than RESULT_OK leave the city unchanged.
                                    city = data!!.getStringExtra("city")!!
                                    it.text = city
                                }
                            }
                        }
                    }
                )
            }


        }
        binding.zXBtn.setOnClickListener {
            if (!Config.isLogin()) {
                startActivity(Intent(this, LogInActivity::class.java))
                return@setOnClickListener
            }
            // The consult request goes out only when CALL_PHONE is granted, and a denial does
            // nothing; the number is dialed later by the vehicleConsultLiveData observer.
            requestSinglePermission(Manifest.permission.CALL_PHONE) { permissionGranted, _ ->
                if (permissionGranted) {
                    model.vehicleConsult(carId.toString(), "0", "", "")
                }
            }
        }
        binding.lookMoreBtn.setOnClickListener {
            // Passes the whole resList, not just the six items shown in the grid, as a
            // Serializable ArrayList.
            val intent = Intent(this, CarResListAty::class.java)
            val bundle = Bundle()
            bundle.putSerializable("resList", resList)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding.collectCb.setOnClickListener {
            if (!Config.isLogin()) {
                startActivity(Intent(this, LogInActivity::class.java))
                return@setOnClickListener
            }
            model.collect(carId.toString())
        }
        // Opens the linked listing in a new instance of this screen and finishes this one, so
        // moving between linked listings replaces the screen instead of stacking it.
        binding.carDetailDG.setOnClickListener {
            startActivity(Intent(this, NiceCarDetailAty::class.java).apply {
                putExtra("carId", isTrailerId)
            })
            finish()
        }
        binding.share.setOnClickListener {
            if (!Config.isLogin()) {
                startActivity(Intent(this, LogInActivity::class.java))
                return@setOnClickListener
            }
            // 分享参数：内容id、发布者用户id、内容描述、第一张封图、分享类型
            carData?.let {
                // The share cover is the first video's coverURL when aliVideoVOS is non-null and
                // non-empty, and images[0] otherwise; the final 1 is the share type.
                ShareDialog(
                    this, it.id.toString(), it.userId.toString(),
                    binding.carDetailTitleTv.text.toString(),
                    if (it.aliVideoVOS != null) {
                        if (it.aliVideoVOS.isNotEmpty()) {
                            it.aliVideoVOS[0].coverURL
                        } else {
                            it.images[0]
                        }
                    } else {
                        it.images[0]
                    }, 1
                )
            }

        }
    }


    /**
     * The request goes out before the observers are attached, and LiveData still gives a newly
     * attached observer its latest value, so a result that arrives first is not lost.
     */
    override fun requestData() {
        model.carDetail(carId.toString())
        getObservice()
    }

    /**
     * Attaches the three observers for detail, consult and collect results; each result updates
     * the UI or starts an action.
     */
    fun getObservice() {
        model.carDetailLiveData.observe(this, object : IStateObserver<CarDetailBean>(null) {
            override fun onReload(v: View) {

            }

            override fun onDataChange(data: CarDetailBean?, desc: String) {
                super.onDataChange(data, desc)
                // A null payload leaves the screen as it is.
                if (data == null) return
                carData = data
                val list = ArrayList<VideoOrImgBean>()

                data.aliVideoVOS.forEach {
                    resList.add(VideoOrImgBean(true, it.playURL, it.coverURL))
                }
                data.images.forEach {
                    resList.add(VideoOrImgBean(false, "", it))
                }
                // The banner shows at most five items: 3 items give all 3, and 8 items give
                // indices 0 to 4.
                if (resList.size < 5) {
                    list.addAll(resList)
                } else {
                    for (i in 0..4) {
                        list.add(resList[i])
                    }
                }
                // 如果没有图片或视频显示一个空图
                if (list.isEmpty()) list.add(VideoOrImgBean(false, "", ""))
                initBanner(list)
                binding.carDetailPriceTv.text = data.carPrice.toString()
                // The linked-listing button shows only when isTrailer is non-empty and not "0";
                // carType 2 selects one icon, and any other type the other.
                if (data.isTrailer.isNullOrEmpty()) {
                    binding.carDetailDG.visibility = View.GONE
                } else {
                    if (data.isTrailer == "0") {
                        binding.carDetailDG.visibility = View.GONE
                    } else {
                        isTrailerId = data.isTrailerId
                        binding.carDetailDG.visibility = View.VISIBLE
                        if (data.carType == 2) {
                            binding.carDetailDG.setImageResource(R.mipmap.ic_nice_d_q_y)
                        } else {
                            binding.carDetailDG.setImageResource(R.mipmap.ic_nice_d_g_c)
                        }
                    }
                }
                // Puts two fixed labels at positions 0 and 1 of the tag list; getView relies on
                // those positions to draw them as a text badge and an image.
                data.carTags.add(0, "精品车源")
                data.carTags.add(1, "官方检")
                binding.carTagFlex.adapter = object : TagAdapter<String>(data.carTags) {
                    override fun setSelected(
                        position: Int,
                        data: String
                    ): Boolean {
                        return data == "Android"
                    }

                    override fun getView(
                        parent: FlowLayout,
                        position: Int,
                        data: String
                    ): View {


                        // The view type comes from the position: 0 is a white-text badge, 1 is the
                        // ic_g_f_j image, and later tags are outlined text, with empty-string tags
                        // hidden. setMargins takes raw pixels, so the 15 is not scaled to dp.
                        return when (position) {
                            0 -> {
                                TextView(this@NiceCarDetailAty).also {
                                    it.text = data
                                    it.textSize = 10f
                                    it.setTextColor(resources.getColor(R.color.white))
                                    it.background =
                                        resources.getDrawable(R.drawable.bg_left_top_right_bottom_fe4a32_3r)
                                    val dp = dpToPx(3)
                                    it.setPadding(dp * 2, dp, dp * 2, dp)
                                    it.layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        setMargins(0, 0, 15, 15)
                                    }

                                }
                            }
                            1 -> {
                                ImageView(this@NiceCarDetailAty).also {
                                    it.setImageResource(R.mipmap.ic_g_f_j)
                                    it.layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        setMargins(0, 0, 15, 15)
                                    }
                                }
                            }
                            else -> TextView(this@NiceCarDetailAty).apply {
                                if (data == "") {
                                    visibility = View.GONE
                                } else {
                                    text = data
                                    textSize = 10f
                                    setTextColor(resources.getColor(R.color.color_B27427))
                                    background =
                                        resources.getDrawable(R.drawable.bg_line_f9dfb3)
                                    val dp = dpToPx(3)
                                    setPadding(dp * 2, dp, dp * 2, dp)
                                    layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        setMargins(0, 0, 15, 15)

                                    }
                                }

                            }
                        }

                    }

                }
                // Types 1 and 3 build the title from brand, series and horsepower, and type 3 adds
                // the truck style and length; type 2 uses the trailer style and form; any other
                // type gets an empty title.
                binding.carDetailTitleTv.text = when (data.carType) {
                    1 -> {
                        data.brandName + "  " + data.seriesName + "  " + data.horsePower + "马力 "
                    }
                    2 -> {
                        data.trailerStyleName + " (" + data.trailerFormName + ") "
                    }
                    3 -> {
                        data.brandName + "  " + data.seriesName + "  " + data.horsePower + "马力 " + data.truckStyleName + " " + data.truckLengthName
                    }
                    else -> {
                        ""
                    }
                 }
                // The first-licence row always comes first; types 1 and 2 add three more rows and
                // type 3 adds five, while other types show only this row.
                infoList.add(CarDetailInfoBean(data.firstLicensDate, getString(R.string.S_P_S_J)))
                when (data.carType) {
                    1 -> {
                        infoList.add(CarDetailInfoBean(getString(R.string.Q_Y_C), getString(R.string.C_L_L_X)))
                        infoList.add(CarDetailInfoBean(data.driveTypeName, getString(R.string.Q_D)))
                        infoList.add(CarDetailInfoBean(data.cityName, getString(R.string.C_Y_D)))
                    }
                    2 -> {
                        infoList.add(CarDetailInfoBean(getString(R.string.G_C), getString(R.string.C_L_L_X)))
                        infoList.add(CarDetailInfoBean(data.cityName, getString(R.string.C_Y_D)))
                        infoList.add(CarDetailInfoBean(data.trailerLengthName, getString(R.string.C_C)))
                    }
                    3 -> {
                        infoList.add(
                                CarDetailInfoBean(
                                        getString(R.string.Z_H_C),
                                        getString(R.string.C_L_L_X)
                                )
                        )
                        infoList.add(
                                CarDetailInfoBean(
                                        data.truckLengthName,
                                        getString(R.string.C_C)
                                )
                        )
                        infoList.add(CarDetailInfoBean(data.truckStyleName, getString(R.string.C_X_L_X)))
                        infoList.add(CarDetailInfoBean(data.driveTypeName, getString(R.string.Q_D)))
                        infoList.add(CarDetailInfoBean(data.cityName, getString(R.string.C_Y_D)))
                    }
                }
                infoAdapter.notifyDataSetChanged()
                // The description block is hidden when desc is null or empty.
                if (data.desc.isNullOrEmpty()) {
                    binding.descLl.visibility = View.GONE
                } else {
                    binding.descLl.visibility = View.VISIBLE
                }
                binding.carDesTv.text = data.desc
                binding.carCreateTimeTv.text = data.createDate
                // Only collect == 1 checks the box.
                binding.collectCb.isChecked = if (data.collect == 1) true else false
                videoList.clear()
                imgList.clear()
                // Splits the media between the grid and the full-width list. With more than 6
                // items, indices 0 to 5 go to the grid and "look more" appears. With 6 or fewer
                // and an even count, every item goes to the grid. With an odd count, index 0 goes
                // to videoList and the rest to the grid, so 5 items give 1 + 4, even if index 0 is
                // an image.
                if (resList.size > 6) {
                    binding.lookMoreBtn.visibility = View.VISIBLE
                    for (i in 0..5) {
                        imgList.add(resList[i])
                    }
                } else {
                    if (resList.size % 2 == 0) {
                        resList.forEach {
                            imgList.add(it)
                        }
                    } else {
                        for (i in resList.indices) {
                            if (i == 0) {
                                videoList.add(resList[i])
                            } else {
                                imgList.add(resList[i])
                            }
                        }
                    }
                }
                videoAdapter.notifyDataSetChanged()
                imgAdapter.notifyDataSetChanged()
            }
        })
        // A result of 0 dials carData.phonenumber, which needs the detail already loaded; any
        // other value, null included, shows the confirmation dialog.
        model.vehicleConsultLiveData.observe(this, object : IStateObserver<Int>(null) {
            override fun onReload(v: View) {
            }

            override fun onDataChange(data: Int?, desc: String) {
                super.onDataChange(data, desc)
                if (data == 0) {
                    callMobile(this@NiceCarDetailAty, carData!!.phonenumber)
                } else {
                    OneButtonDialog(this@NiceCarDetailAty,
                        "已收到您的通知,马上有专员与您联系！"
                    ) {

                    }
                }
            }
        })
        model.collectLiveData.observe(this, object : IStateObserver<Int>(null) {
            override fun onReload(v: View) {

            }

            override fun onDataChange(data: Int?, desc: String) {
                super.onDataChange(data, desc)
                // A result of 1 checks the box, and any other value, null included, unchecks it.
                binding.collectCb.isChecked = if (data == 1) true else false
            }
        })
    }

    /**
     * Binds the banner to the activity lifecycle, loads the items, starts the auto-loop and keeps
     * the "current/total" indicator updated; tapping a page opens ShowImagesActivity at that index
     * with the same list.
     */
    private fun initBanner(imageUrls: ArrayList<VideoOrImgBean>) {
        binding.detailBanner.apply {
            addBannerLifecycleObserver(this@NiceCarDetailAty)
            setAdapter(CarBannerAdapter(imageUrls), false)
            isAutoLoop(true)
            start()
        }
        binding.detailIndicator.text = "1/" + imageUrls.size
        binding.detailBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The position counts from zero, so position 2 of 5 items shows "3/5".
                binding.detailIndicator.text = "${position + 1}/${imageUrls.size}"
            }
        })
        binding.detailBanner.setOnBannerListener { data, position ->
            startActivity(Intent(this, ShowImagesActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putInt("imgIndex", position)
                bundle.putSerializable("imgList", imageUrls)
                putExtras(bundle)
            })
        }
    }

    override fun onDestroy() {
        endTime = System.currentTimeMillis()
        // Integer division drops the remainder: 125900 ms gives "125". The report is sent before
        // super.onDestroy runs.
        model.detailDetailPoint(((endTime - startTime) / 1000).toString(), carId.toString())
        super.onDestroy()
    }

}
