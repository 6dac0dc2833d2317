/*
 * Drives the personal center screen. Click handlers gate most entries behind Config.isLogin() and
 * send logged-out users to the login screen, while LiveData observers fill the profile, rating,
 * vehicle-count and identity views. onResume starts the user-info, hanging-data and car-list
 * requests when logged in, or resets every field to placeholders otherwise. The identity observer
 * writes Config.idCardType and then calls setUserIdentity, which reads that value to choose which
 * sections and icons to show and how to divide the classify row. A successful login through
 * logInLiveData stores credentials in Config and requests profile and identity data again.
 */
package com.syvolin.goods.train.client.ui.personalCenter

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.bean.CustomerHangingData
import com.syvolin.goods.train.client.bean.LogInBean
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.UserIdentityBean
import com.syvolin.goods.train.client.bean.UserIdentityBeanItem
import com.syvolin.goods.train.client.bean.UserInfoBean
import com.syvolin.goods.train.client.databinding.FragmentPersonalcenterBinding
import com.syvolin.goods.train.client.dialog.BottomLoginDialog
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.phoneBrand
import com.syvolin.goods.train.client.tools.showImage
import com.syvolin.goods.train.client.tools.showWXApplet
import com.syvolin.goods.train.client.ui.home.HomeViewModel
import com.syvolin.goods.train.client.ui.home.VehicleManagementAty
import com.syvolin.goods.train.client.ui.login.LogInActivity
import com.syvolin.goods.train.client.ui.login.LoginModel
import com.syvolin.goods.train.client.ui.mall.MallActivity
import com.syvolin.goods.train.client.ui.message.MessageViewModel
import com.syvolin.goods.train.client.ui.personalCenter.Settings.SettingsAty
import com.syvolin.goods.train.client.ui.personalCenter.collectionRecording.CarBrowsingAty
import com.syvolin.goods.train.client.ui.personalCenter.collectionRecording.CarCollectionAty
import com.syvolin.goods.train.client.ui.personalCenter.driverset.DriverSetActivity
import com.syvolin.goods.train.client.ui.personalCenter.integral.IntegralDetailsActivity
import com.syvolin.goods.train.client.ui.personalCenter.integral.IntegralRulesActivity
import com.syvolin.goods.train.client.ui.personalCenter.massageOrders.MassageOrdersActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Personal center screen; its three view models are obtained lazily through Koin's viewModel()
 * delegate, scoped to this fragment.
 */
class PersonalCenterFragment(): BaseFragment<FragmentPersonalcenterBinding>() {

    /**
     * Last profile delivered by userInfoLiveData; replaced on every successful load and left
     * unchanged when a load fails.
     */
    private var userInfo:UserInfoBean?=null
    /**
     * Dismissed after a successful login, but only when it is non-null.
     */
    private var loginDialog:BottomLoginDialog?=null
    internal val  personalCenterViewModel :  PersonalCenterViewModel by viewModel()
    private val loginModel: LoginModel by viewModel()
    val  messageViewModel : MessageViewModel by viewModel()
    /**
     * Set to false when the profile request fails or errors, and back to true on the next success;
     * while false, the Settings entry sends the user to login even though Config reports a login.
     */
    private var isData = true



    /**
     * Every entry except llGift and phone checks Config.isLogin() at click time, so a login that
     * finishes later takes effect without registering the listeners again.
     */
    override fun initData() {
        // Only reacts when logged out; for a logged-in user this click does nothing.
        binding.personalInfo.setOnClickListener {
            if (!Config.isLogin()){
                showLoginDialog()
                return@setOnClickListener
            }
        }
        binding.massageOrders.setOnClickListener {
            if (Config.isLogin()){
                startActivity(Intent(context as Activity, MassageOrdersActivity::class.java))
            }else{
                showLoginDialog()
            }
        }
        binding.llGift.setOnClickListener {
            startActivity(Intent(context,MallActivity::class.java))
        }
        binding.vehicleManagement.setOnClickListener {
            if (Config.isLogin()){
                val intent = Intent(context,VehicleManagementAty::class.java)
                intent.putExtra("title","车队业务")
                startActivity(intent)
            }else{
                showLoginDialog()
            }
        }

        binding.integralRules.setOnClickListener {
            if (Config.isLogin()){
                startActivity(Intent(context as Activity, IntegralRulesActivity::class.java))
            }else{
                showLoginDialog()
            }
        }

        binding.integralMX.setOnClickListener {
            if (Config.isLogin()){
                startActivity(Intent(context as Activity, IntegralDetailsActivity::class.java))
            }else{
                showLoginDialog()
            }
        }

        binding.settings.setOnClickListener {

            if (Config.isLogin()){
                // isData is false after a failed profile load, matching the toast that asks the
                // user to log in again, so Settings opens only after profile data has loaded.
                if (isData){
                    // Uses the callback form of startActivityForResult; RESULT_OK from Settings
                    // requests the profile again, and the result arrives through userInfoLiveData.
                    startActivityForResult(Intent(context as Activity, SettingsAty::class.java)){ i: Int, intent: Intent? ->
                        if (i == Activity.RESULT_OK){
                            //个人信息
                            personalCenterViewModel.userInfo()
                        }
                    }
                }else{
                    showLoginDialog()
                }

            }else{
                showLoginDialog()
            }

        }

        binding.browseLl.setOnClickListener {
            if (Config.isLogin()) {
                startActivity(Intent(context as Activity, CarBrowsingAty::class.java))
            }else{
                showLoginDialog()
            }
        }

        binding.llDriverset.setOnClickListener {
            if (Config.isLogin()){
                startActivity(Intent(context as Activity, DriverSetActivity::class.java))
            }else{
                showLoginDialog()
            }

        }

        binding.collectionLl.setOnClickListener {
            if (Config.isLogin()){
                startActivity(Intent(context as Activity, CarCollectionAty::class.java))
            }else{
                showLoginDialog()
            }
        }

        // Logged-in users are handed to showWXApplet with a fixed program id; logged-out users go
        // to login.
        binding.huoyunbao.setOnClickListener {
           if (!Config.isLogin()){
                showLoginDialog()
            }else{
                //货运宝
                showWXApplet("YOUR_MINI_PROGRAM_ID",requireContext())
            }
        }
        // BaseFragment.aty_phone is an XML onClick handler, but XML onClick looks on the activity.
        binding.phone.setOnClickListener(::aty_phone)




        (requireActivity() as MainActivity).getIdentityData()
        // All observers use this fragment as lifecycle owner and are registered once, right after
        // the identity request is started.
        getObService()

    }

    /**
     * Maps Config.idCardType to visibility: "0" shows vipIcon with ic_sj and hides the GK block,
     * star and level images and vehicle management; "1" shows all of them with ic_cz; any other
     * value, including "", hides them all.
     */
    fun setUserIdentity(){
        val idCardType = Config.idCardType

        if (idCardType == "0"){
            binding.myGKInfoLl.visibility = View.GONE
            binding.vipIcon.visibility = View.VISIBLE
            binding.starLevelImg.visibility = View.GONE
            binding.imgLevel.visibility = View.GONE
            binding.vipIcon.setImageResource(R.mipmap.ic_sj)
            binding.vehicleManagement.visibility = View.GONE
        }else if (idCardType == "1") {
            binding.myGKInfoLl.visibility = View.VISIBLE
            binding.vipIcon.visibility = View.VISIBLE
            binding.starLevelImg.visibility = View.VISIBLE
            binding.imgLevel.visibility = View.VISIBLE
            binding.vipIcon.setImageResource(R.mipmap.ic_cz)
            binding.vehicleManagement.visibility = View.VISIBLE
        }else{
            binding.myGKInfoLl.visibility = View.GONE
            binding.vehicleManagement.visibility = View.GONE
            binding.vipIcon.visibility = View.GONE
            binding.starLevelImg.visibility = View.GONE
            binding.imgLevel.visibility = View.GONE
        }

        // Type "1" adds the llDriverset cell to the row, so the row width is shared by four cells
        // instead of three.
        val numType = if (Config.idCardType == "1") 4 else 3


        // Posting defers sizing until llClassify has a measured width; for example a 1080 px row
        // gives 270 px cells for type "1" and 360 px otherwise, with integer division dropping any
        // remainder.
        binding.llClassify.post {
            binding.huoyunbaoLl.visibility = View.VISIBLE
            val width = binding.llClassify.width
            val parentWidth = width / numType
            binding.huoyunbao.layoutParams = LinearLayout.LayoutParams(parentWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            binding.llGift.layoutParams = LinearLayout.LayoutParams(parentWidth, LinearLayout.LayoutParams.WRAP_CONTENT)

            if (Config.idCardType == "1"){
                binding.llDriverset.visibility = View.VISIBLE
                binding.llDriverset.layoutParams = LinearLayout.LayoutParams(parentWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            }else{
                // For any type other than "1" the driver cell is hidden, leaving three cells.
                binding.llDriverset.visibility = View.GONE
            }
        }
    }

    /**
     * Each observer overrides only the IStateObserver callbacks it needs; onReload is left empty
     * in all of them.
     */
    fun getObService() {
        HomeViewModel.userIdentityLiveData.observe(this,object :
            IStateObserver<UserIdentityBean>(null) {

            override fun onDataChange(data: UserIdentityBean?, desc: String) {
                super.onDataChange(data, desc)
               // Identity data that arrives while logged out is ignored, leaving the views as
               // onResume set them.
               if (!Config.isLogin()){
                   return
               }
                data?.let {
                    // An empty identity list clears the selection, which setUserIdentity treats as
                    // no identity.
                    if (it.isEmpty()){
                        Config.idCardType = ""
                    }else{
                        // Moves the "车主" entry to index 0 so it becomes the default choice; this
                        // mutates the delivered list. If several entries match, all of them are
                        // removed and only the last one is put back.
                        var item4 :UserIdentityBeanItem? = null
                        val iterator = it.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (item.identName == "车主") {
                                item4 = item
                                iterator.remove()
                            }
                        }
                        if (item4 != null){
                            it.add(0,item4)
                        }
                        // A previously chosen type is kept only if it is still in the list;
                        // otherwise, as when nothing was saved, the first entry wins. For example,
                        // saved "1" with types [0, 1] stays "1", while saved "1" with [0] becomes
                        // "0".
                        val idCardType = Config.idCardType
                        if (idCardType.isNullOrEmpty()) {
                            Config.idCardType = it[0].identType.toString()
                        } else {
                            var isTab = false
                            // return@run leaves forEach at the first match; a plain return would
                            // exit onDataChange and skip setUserIdentity.
                            run {
                                it.forEach {
                                    if (it.identType.toString() == idCardType) {
                                        Config.idCardType = it.identType.toString()
                                        isTab = true
                                        return@run
                                    }
                                }
                            }
                            if (!isTab) {
                                Config.idCardType = it[0].identType.toString()
                            }
                        }
                    }
                }?: run {
                    // A null list also clears the type.
                    Config.idCardType  = ""
                }
                // Runs for every delivery while logged in, so the views follow the type just
                // written.
                setUserIdentity()
            }

            override fun onDataEmpty(data: UserIdentityBean?) {
                super.onDataEmpty(data)
                // An empty result is handled like a null list: the type is cleared and all
                // identity sections are hidden.
                Config.idCardType  = ""
                setUserIdentity()
            }
           override fun onReload(v: View?) {

            }
        })


        //个人信息
        personalCenterViewModel.userInfoLiveData.observe(this, object :
            IStateObserver<UserInfoBean>(null) {
            override fun onDataChange(data: UserInfoBean?, desc: String) {
                super.onDataChange(data, desc)
                // Stores the profile and re-enables Settings access after any earlier failure.
                userInfo = data!!
                isData = true
                data.let {
                    // head_mine serves as both placeholder and error image for the avatar.
                    showImage(context,data.avatar,binding.img,true,R.mipmap.head_mine,R.mipmap.head_mine)
                    binding.nickname.text = it.userName
                    binding.phoneValue.text = it.phone
                    binding.contributeNum.text = it.dedication.toString()
                    binding.integralNum.text = it.score.toString()
                    binding.collectionNum.text = it.collectNumber
                    binding.browsingNum.text = it.browseNumber
                }
            }

            // onFailed and onError both clear isData and show the same toast, so Settings
            // redirects to login until a later load succeeds.
            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                Log.d("zzzz", "onFailed:")
                isData = false
                Toast.makeText(context,"获取信息失败，请重新登录",Toast.LENGTH_SHORT).show()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                Log.d("zzzz", "onError:")
                isData = false
                Toast.makeText(context,"获取信息失败，请重新登录",Toast.LENGTH_SHORT).show()

            }

           override fun onReload(v: View?) {

           }
        })

        personalCenterViewModel.customerHangingDataCarLiveData.observe(this, object : IStateObserver<CustomerHangingData>(null){

            override fun onDataChange(data: CustomerHangingData?, desc: String) {
                super.onDataChange(data, desc)

                data?.let {

                    // Ratings and years arrive as strings; getStarLevel and getYearLevel do their
                    // own parsing, so non-numeric values still render.
                    binding.fleetRatingTv.text = it.fleetRating
                    binding.monthlyRatingTv.text = it.monthlyRating
                    getStarLevel(it.monthlyRating, it.numberOfYearsOfAffiliation)
                    getYearLevel(it.numberOfYearsOfAffiliation)
                    binding.numberOfYearsOfAffiliationTv.text = it.numberOfYearsOfAffiliation
                }

            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
            }

            override fun onReload(v: View?) {

            }
        })

        // Delivery of a code result takes no action on this screen.
        loginModel.getCodeLiveData.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?, desc: String) {
                super.onDataChange(data, desc)

            }

            override fun onReload(v: View?) {

            }
        })

        loginModel.logInLiveData.observe(this, object : IStateObserver<LogInBean>(null) {
            override fun onDataChange(data: LogInBean?, desc: String) {
                super.onDataChange(data, desc)
                Config.loginState = true
                Config.phone = data?.user_info?.phone.toString()
                Config.token = data?.access_token.toString()
                Config.userId = data?.user_info?.id.toString()
                //上报手机品牌和推送token
                messageViewModel.hardWare(phoneBrand().lowercase(Locale.ROOT),Config.pushToken.toString())
                if(null != loginDialog){
                    loginDialog!!.loginDismiss()
                }
                // Requests profile and identity again so the screen switches to the logged-in
                // state without waiting for onResume.
                personalCenterViewModel.userInfo()
                (requireActivity() as MainActivity).getIdentityData()
            }

            override fun onReload(v: View?) {

            }
        })

        personalCenterViewModel.selectCarListLiveData.observe(this, object : IStateObserver<SelectCarNumBean>(
            null
        ) {
            override fun onDataChange(data: SelectCarNumBean?, desc: String) {
                super.onDataChange(data, desc)
               data?.let {
                   // An empty list shows "-", the same placeholder used when logged out; otherwise
                   // the number of cars is shown.
                   if (it.isEmpty()) {
                       binding.carTotalTv.text = "-"
                   }else{
                       binding.carTotalTv.text = it.size.toString()
                   }
               }
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View?) {

            }
        })



    }

    /**
     * Chooses the star icon from monthlyRating, using year only at 80 and above: "85" with year
     * "2" gives star_three_yelloq, "85" with "1" gives star_two, "50" gives star_two and "20"
     * gives star_one_yellow. Values outside the closed ranges, such as "-5" or "39.5", reach
     * star_one_gray, and a non-numeric rating such as "-" gives star_three_red.
     */
    fun getStarLevel(monthlyRating: String, year: String) {
        var imgId = R.mipmap.star_two
        if (monthlyRating.isConvertibleToFloat()) {
            val monthlyRatingF = monthlyRating.toFloat()
            if(monthlyRatingF in 0f..39f){
                imgId = R.mipmap.star_one_yellow
            }else if(monthlyRatingF in 40f..79f){
                imgId = R.mipmap.star_two
            }else if(monthlyRatingF >= 80f){
                if(year.isConvertibleToFloat()&&year.toFloat()>1f){
                    imgId = R.mipmap.star_three_yelloq
                }else{
                    imgId = R.mipmap.star_two
                }
            }else {
                imgId = R.mipmap.star_one_gray
            }

        }else {
            imgId = R.mipmap.star_three_red
        }

       binding.starLevelImg.setImageResource(imgId)
    }

    /**
     * Member extension, so it can only be called inside this fragment.
     */
    fun String.isConvertibleToFloat(): Boolean {
        return this.toFloatOrNull() != null
    }
    /**挂靠年限对应的等级图标*/
    fun getYearLevel(year: String) {
        // Matching is on exact strings, so "9", "10" and "1.5" all fall to level10; an empty value
        // counts as "0".
        val num = year.ifEmpty {
            "0"
        }
        var imgId: Int = when (num) {
            "0" -> R.mipmap.level01
            "1" -> R.mipmap.level02
            "2" -> R.mipmap.level03
            "3" -> R.mipmap.level04
            "4" -> R.mipmap.level05
            "5" -> R.mipmap.level06
            "6" -> R.mipmap.level07
            "7" -> R.mipmap.level08
            "8" -> R.mipmap.level09
            else -> R.mipmap.level10
        }
        // Without this check "-" would hit the else branch and show level10.
        if (year == "-"){
            imgId = R.mipmap.level01
        }
        binding.imgLevel.setImageResource(imgId)

    }
    /**
     * Runs on every return to the fragment, so data is refreshed after other screens, including
     * login, close.
     */
    override fun onResume() {
        super.onResume()
        if(Config.isLogin()){
            personalCenterViewModel.userInfo()
            personalCenterViewModel.getCustomerHangingData()
            personalCenterViewModel.selectCarList()
        }else{
            // The logged-out reset covers the fields the observers fill, so no earlier profile
            // stays visible after logout.
            binding.nickname.text = "未登录"
            binding.vipIcon.visibility = View.GONE
            binding.phoneValue.text = "登录后获取积分"
            binding.vehicleManagement.visibility = View.GONE
            binding.myGKInfoLl.visibility = View.GONE
            binding.starLevelImg.visibility = View.GONE
            binding.imgLevel.visibility = View.GONE
            binding.llDriverset.visibility = View.GONE
            binding.carTotalTv.text = "-"
            binding.contributeNum.text = "0"
            binding.integralNum.text = "0"
            binding.collectionNum.text = "0"
            binding.browsingNum.text = "0"
            showImage(context,R.mipmap.head_mine,binding.img,true,R.mipmap.head_mine,R.mipmap.head_mine)
        }

    }

    /**
     * Despite its name, this opens LogInActivity; overridePendingTransition gives it the bottom
     * slide-in animation.
     */
    fun showLoginDialog() {
        val intent = Intent(context as Activity,LogInActivity::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_from_bottom,R.anim.transparent)
    }


}
