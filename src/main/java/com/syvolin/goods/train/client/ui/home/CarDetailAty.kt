/*
 * Shows one vehicle's detail page: it reads carId from the launching intent, asks HomeViewModel
 * for the details, and fills a banner, a tag flow, a title, an info list and a media grid when
 * carDetailLiveData delivers the result. The inquiry, phone-consult, collect and share handlers
 * first send users who are not logged in to LogInActivity, then call the view model. The consult
 * and collect results come back through two more observers, which either dial bean.phonenumber or
 * update the checkbox. Media entries are gathered into resList, which feeds the banner, the two
 * grid lists and the look-more screen. startTime from initData and the time taken in onDestroy
 * give the whole seconds reported through detailDetailPoint.
 */
package com.syvolin.goods.train.client.ui.home

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.syvolin.goods.train.client.databinding.AtyCarDetailBinding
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

/**
 * description: 车辆详情
 * class: CarDetailAty
 */
class CarDetailAty :BaseActivity<AtyCarDetailBinding>() {
    /**
     * Starts as Tools.getScreenCity(), is replaced by the city returned from SelectCityAty, and is
     * sent with the inquiry request.
     */
    var city = Tools.getScreenCity()
    /**
     * Null if the intent has no "carId" extra; carId.toString() then sends the text "null" to the
     * view model.
     */
    private var carId: String? = ""
    private var startTime = 0L
    private var endTime = 0L
    val model by viewModel<HomeViewModel>()
    /**
     * Created in initData; the detail observer calls notifyDataSetChanged on it, so it must exist
     * before any data arrives.
     */
    private lateinit var infoAdapter: CarInfoAdapter

    private var carData: CarDetailBean? = null
    /**
     * Holds the linked vehicle's id once a detail with a non-"0" isTrailer arrives; carDetailDG
     * opens that id.
     */
    private var isTrailerId = ""
    val infoList = ArrayList<CarDetailInfoBean>()

    private lateinit var imgAdapter: VideoAdapter
    private lateinit var videoAdapter: VideoAdapter

    /**
     * imgList and videoList are filled from resList after each detail arrives; the two
     * VideoAdapters read them.
     */
    val imgList = ArrayList<VideoOrImgBean>()

    /**
     * Every video and image of the vehicle, with videos first. It is shared by both adapters, the
     * banner preview and CarResListAty.
     */
    var resList = ArrayList<VideoOrImgBean>()
    val videoList = ArrayList<VideoOrImgBean>()

    override fun initData() {
        //打点，开始时间
        startTime = System.currentTimeMillis()

        // Read before requestData uses it and before any click handler sends it.
        carId= intent.getStringExtra("carId")

        infoAdapter = CarInfoAdapter(infoList)
        binding.carDetailInfoRv.adapter = infoAdapter




        // Only the image grid gets this spacing decoration; the video list has none.
        binding.imgRv.addItemDecoration(GridSpaceItemDecoration(2,dpToPx(this, 10),dpToPx(this, 10)))
        // Both adapters receive resList as well as their own list, so each can refer to the full
        // media set.
        videoAdapter= VideoAdapter(this,videoList,resList,true,true)
        binding.carVideoRv.adapter=videoAdapter


        imgAdapter=VideoAdapter(this,imgList,resList,false,true)
        binding.imgRv.adapter=imgAdapter


        binding.detailXWDJ.setOnClickListener {
            if (!Config.isLogin()) {
                startActivity(Intent(this, LogInActivity::class.java))
                return@setOnClickListener
            }
            carData?.let { it1 ->
                XJDialog(this,it1,city,{
                    // Checked in order. For example, "" shows the first toast, "1380013800" (10
                    // digits) shows the second, and an 11-character string sends an inquiry with
                    // type "1", the number and the current city.
                    when{
                        it.isEmpty() ->{
                            Toast.makeText(this,"请填写手机号",Toast.LENGTH_SHORT).show()
                        }
                        it.length!= 11 ->{
                            Toast.makeText(this,"请填写正确的手机号",Toast.LENGTH_SHORT).show()
                        }else ->{
                            model.vehicleConsult(carId.toString(), "1", it, city)
                        }
                    }
                },{ tv ->
                    startActivityForResult(Intent(this, SelectCityAty::class.java)){code,data->
                        if(code== RESULT_OK)
                        {
                            // Updates the field as well as the dialog text, so the next inquiry
                            // uses the new city.
                            city = data!!.getStringExtra("city")!!
                            tv.text = city
                        }

                    }
                })
            }
        }
        binding.zXBtn.setOnClickListener {
            if (!Config.isLogin()) {
                startActivity(Intent(this, LogInActivity::class.java))
                return@setOnClickListener
            }
            // The consult request is sent only when CALL_PHONE is granted, because its success
            // path dials a number; a denial does nothing.
            requestSinglePermission(Manifest.permission.CALL_PHONE) { isGranted, deniedForever ->
                if (isGranted){
                    // Type "0" with empty phone and city. The reply arrives at
                    // vehicleConsultLiveData.
                    model.vehicleConsult(carId.toString(), "0", "", "")
                }
            }
        }
        binding.lookMoreBtn.setOnClickListener {
            val intent = Intent(this, CarResListAty::class.java)
            val bundle =Bundle()
            // Passes the full resList, not the trimmed grid lists, so the next screen shows every
            // item.
            bundle.putSerializable("resList",resList)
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
        // Opens the linked vehicle's detail in a new instance of this activity and finishes the
        // current one, so the back stack holds only one detail page.
        binding.carDetailDG.setOnClickListener {
            val intent = Intent(this, CarDetailAty::class.java)
            intent.putExtra("carId",isTrailerId)
            startActivity(intent)
            finish()
        }
        binding.share.setOnClickListener {
            if (!Config.isLogin()) {
                startActivity(Intent(this, LogInActivity::class.java))
                return@setOnClickListener
            }
            // Share needs the loaded detail; the cover passed on is the first video's coverURL
            // when aliVideoVOS is non-null and non-empty, otherwise the first image.
            val c = carData!!
            ShareDialog(
                this,
                c.id.toString(),
                c.userId.toString(),
                binding.carDetailTitleTv.text.toString(),
                if (c.aliVideoVOS == null){
                    c.images[0]
                }else{
                    if (c.aliVideoVOS.isEmpty()){
                        c.images[0]
                    }else{
                        c.aliVideoVOS[0].coverURL
                    }
                },
                0
            )

        }
    }

    /**
     * Sends the detail request and then registers all three observers. Results posted to LiveData
     * are still delivered to an observer registered later, so this order does not lose the reply.
     */
    override fun requestData() {
        //车辆详情
        model.carDetail(carId.toString())
        getObservice()
    }

    fun getObservice() {
        model.carDetailLiveData.observe(this, object : IStateObserver<CarDetailBean>(null) {
            override fun onDataChange(data: CarDetailBean?, desc: String) {
                super.onDataChange(data, desc)
                // A null payload leaves every view unchanged.
                if (data == null) return
                carData = data
                // Banner subset of resList.
                var list = ArrayList<VideoOrImgBean>()
                data.aliVideoVOS.forEach {
                    // Each entry is built as (isVideo, play URL, cover or image URL); images use
                    // an empty play URL.
                    resList.add(
                        VideoOrImgBean(
                            true,
                            it.playURL,
                            it.coverURL
                        )
                    )
                }
                data.images.forEach {
                    resList.add(
                        VideoOrImgBean(
                            false,
                            "",
                            it
                        )
                    )
                }

                // The banner shows at most the first five media items. For example, 3 items are
                // all copied, and 8 items keep indexes 0 to 4.
                if (resList.size < 5){
                    list.addAll(resList)
                }else{
                    for (i in 0..4){
                        list.add(resList[i])
                    }
                }

                // With no media at all, one entry with empty URLs is added so the banner still has
                // a page and the indicator reads "1/1".
                if (list.isEmpty()) {
                    list.add(
                        VideoOrImgBean(
                            false,
                            "",
                            ""
                        )
                    )
                }



                //轮播
                initBanner(list)
                binding.carDetailPriceTv.text = data.carPrice.toString()

                // A null, empty or "0" isTrailer hides the linked-vehicle button. Any other value
                // stores isTrailerId and shows the button, with the icon picked by whether carType
                // is 2.
                if (!data.isTrailer.isNullOrEmpty()){
                    if (data.isTrailer == "0"){
                        binding.carDetailDG.visibility= View.GONE
                    }else{
                        isTrailerId = data.isTrailerId
                        binding.carDetailDG.visibility= View.VISIBLE
                        if (data.carType == 2){
                            binding.carDetailDG.setImageResource(R.mipmap.ic_d_q_y_c)
                        }else{
                            binding.carDetailDG.setImageResource(R.mipmap.ic_d_g_c)
                        }
                    }
                }else{
                    binding.carDetailDG.visibility= View.GONE
                }

                // Each tag becomes a TextView; empty tags get a hidden view so they take no space.
                val mDatas=data.carTags
                binding.carTagFlex.adapter = object : TagAdapter<String>(mDatas){
                    override fun getView(parent: FlowLayout, position: Int, t: String): View {
                        val i=TextView(this@CarDetailAty)
                        if (t!=""){
                            i.text=t
                            i.textSize=10f
                            i.setTextColor(resources.getColor(R.color.color_1890FF))
                            i.background= resources.getDrawable(R.drawable.bg_line_1890ff)
                            // For example, if 3 dp is 9 px, the padding is 18 px left and right
                            // and 9 px top and bottom.
                            dpToPx(this@CarDetailAty, 3).let {
                                i.setPadding(it * 2, it, it * 2, it)
                            }
                            LinearLayout.LayoutParams(
                                FlowLayout.LayoutParams.WRAP_CONTENT,
                                FlowLayout.LayoutParams.WRAP_CONTENT)
                                .apply {
                                    // setMargins takes pixels, so these 15 px margins are not
                                    // scaled by density.
                                    this.setMargins(0,0,15,15) }.let {
                                i.layoutParams=it
                            }
                        }else{
                            i.visibility=View.GONE
                        }

                        return i
                    }

                    // Marks a tag as preselected only when its text is exactly "Android".
                    override fun setSelected(position: Int, t: String): Boolean {
                        if (t=="Android")
                        {
                            return true
                        }
                        return false
                    }
                }



                // For types 1 and 3, the title is brandName, seriesName and horsePower with a
                // fixed suffix; type 3 adds truckStyleName and truckLengthName. Type 2 uses
                // trailerStyleName with trailerFormName in parentheses. Any other type gets an
                // empty title.
                val title = when (data.carType) {
                    1 ->
                        data.brandName + "  " + data.seriesName + "  " + data.horsePower + "马力 "
                    3 ->
                        data.brandName + "  " + data.seriesName + "  " + data.horsePower + "马力 " + data.truckStyleName + " " + data.truckLengthName
                    2 ->
                        data.trailerStyleName+" (" + data.trailerFormName+ ") "
                    else ->
                        ""
                }
                binding.carDetailTitleTv.text = title
                // The firstLicensDate row is added for every carType; the when block below appends
                // type-specific rows, and unknown types get only this row.
                infoList.add(
                    CarDetailInfoBean(
                        data.firstLicensDate,
                        getString(R.string.S_P_S_J)
                    )
                )


                when (data.carType) {
                    1 -> {
                        infoList.add(CarDetailInfoBean(getString(R.string.Q_Y_C), getString(R.string.C_L_L_X)))
                        infoList.add(CarDetailInfoBean(data.driveTypeName, getString(R.string.Q_D)))
                        infoList.add(
                            CarDetailInfoBean(
                                data.cityName,
                                getString(R.string.C_Y_D)
                            )
                        )
                    }
                    2 -> {
                        infoList.add(CarDetailInfoBean(getString(R.string.G_C), getString(R.string.C_L_L_X)))
                        infoList.add(
                            CarDetailInfoBean(
                                data.cityName,
                                getString(R.string.C_Y_D)
                            )
                        )
                        infoList.add(
                            CarDetailInfoBean(
                                data.trailerLengthName,
                                getString(R.string.C_C)
                            )
                        )
                    }
                    3 -> {
                        infoList.add(CarDetailInfoBean(getString(R.string.Z_H_C), getString(R.string.C_L_L_X)))
                        infoList.add(
                            CarDetailInfoBean(
                                data.truckLengthName,
                                getString(R.string.C_C)
                            )
                        )
                        infoList.add(
                            CarDetailInfoBean(
                                data.truckStyleName,
                                getString(R.string.C_X_L_X)
                            )
                        )
                        infoList.add(
                            CarDetailInfoBean(
                                data.driveTypeName,
                                getString(R.string.Q_D)
                            )
                        )
                        infoList.add(
                            CarDetailInfoBean(
                                data.cityName,
                                getString(R.string.C_Y_D)
                            )
                        )
                    }
                }

                // Applies all rows added above in one refresh.
                infoAdapter.notifyDataSetChanged()
                // The description block is hidden when desc is null or empty. The text is set
                // either way.
                if (data.desc.isNullOrEmpty()) {
                    binding.descLl.visibility = View.GONE
                } else {
                    binding.descLl.visibility = View.VISIBLE
                }
                binding.carDesTv.text = data.desc
                binding.carCreateTimeTv.text = data.createDate
                // Checked only when collect equals 1.
                binding.collectCb.isChecked = data.collect == 1

                //资源
                videoList.clear()
                imgList.clear()
                // More than six items: the first six go to the image grid and look-more is shown.
                // Six or fewer with an even count: all go to the image grid. Odd count: for
                // example, with 5 items, index 0 goes to videoList and indexes 1 to 4 go to
                // imgList, leaving an even number in the grid.
                if (resList.size>6){
                    binding.lookMoreBtn.visibility= View.VISIBLE
                    for (i in 0..5){
                        imgList.add(resList[i])
                    }
                }else{
                    if (resList.size % 2==0 ){
                      resList.forEach {
                          imgList.add(it)
                      }
                    }else{
                        for (i in 0 until resList.size){
                            if (i==0){
                                videoList.add(resList[i])
                            }else{
                                imgList.add(resList[i])
                            }
                        }
                    }
                }
                videoAdapter.notifyDataSetChanged()
                imgAdapter.notifyDataSetChanged()
            }

            override fun onReload(v: View?) {
            }
        })
        model.vehicleConsultLiveData.observe(this, object :IStateObserver<Int>(null){
            override fun onDataChange(data: Int?, desc: String) {
                super.onDataChange(data, desc)
                // Any reply other than 0, including null, shows the notice dialog and stops; only
                // 0 dials bean.phonenumber.
                if (data == null || data != 0) {
                    OneButtonDialog(this@CarDetailAty,"已收到您的通知,马上有专员与您联系！"
                    ) {}
                        return
                }
                // Needs the detail already loaded, since the number to dial comes from it.
                val bean= carData!!
                callMobile(this@CarDetailAty,bean.phonenumber)
            }

            override fun onReload(v: View?) {
            }

        })

        model.collectLiveData.observe(this, object : IStateObserver<Int>(null) {
            override fun onDataChange(data: Int?, desc: String) {
                super.onDataChange(data, desc)
                // Null or any value other than 1 unchecks the box.
                binding.collectCb.isChecked = data != null && data == 1
            }

            override fun onReload(v: View?) {

            }
        })
    }

    /**
     * Receives at most five entries, or the single placeholder, from the detail observer.
     */
    private fun initBanner(imageUrls: ArrayList<VideoOrImgBean>) {
        binding.detailBanner.apply {
            // Registers this activity as the banner's lifecycle owner before the adapter is set
            // and auto-looping starts.
            addBannerLifecycleObserver(this@CarDetailAty)
            setAdapter(CarBannerAdapter(imageUrls), false)
            isAutoLoop(true).start()
        }

        // Starts at page one; onPageSelected updates it. For example, position 2 of 5 items shows
        // "3/5".
        binding.detailIndicator.text = "1/${imageUrls.size}"

        binding.detailBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                binding.detailIndicator.text = "${position + 1}/${imageUrls.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // Opens ShowImagesActivity at the tapped position with the same list the banner shows, not
        // the full resList.
        binding.detailBanner.setOnBannerListener { data, position ->
            val intent = Intent(this,ShowImagesActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("imgIndex",position)
            bundle.putSerializable("imgList",imageUrls)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        //打点，结束时间
        endTime = System.currentTimeMillis()
        // Integer division truncates to whole seconds. For example, 65,432 ms is sent as "65"
        // along with carId.
        model.detailDetailPoint(((endTime - startTime)/1000).toString(), carId.toString())
        super.onDestroy()
    }
}
