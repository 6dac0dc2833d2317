/*
 * Sets up the main screen: it gets a push token from the vendor SDK that matches the phone brand,
 * wires the bottom navigation, checks for a newer app version and acts on notification taps. Each
 * push path ends in sendRegTokenToServer, which saves the token in Config.pushToken and reports
 * it, with the lowercased brand, through MessageViewModel. HomeViewModel's version LiveData is
 * observed once in initData, and onResume refreshes it, so the update check can run again each
 * time the screen returns. Notification intents come in through initData and onNewIntent, and a
 * syvolin_type of 1 routes to toService.
 */
package com.syvolin.goods.train.client

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.amap.api.location.AMapLocationClient
import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.manager.DownloadManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.huawei.agconnect.AGConnectInstance
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.UpDataBean
import com.syvolin.goods.train.client.databinding.ActivityMainBinding
import com.syvolin.goods.train.client.dialog.showPrivacyDialog
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.getVersionCode
import com.syvolin.goods.train.client.tools.isHarmonyOS
import com.syvolin.goods.train.client.tools.phoneBrand
import com.syvolin.goods.train.client.ui.businessCircle.dialog.ShadowDialog
import com.syvolin.goods.train.client.ui.home.HomeViewModel
import com.syvolin.goods.train.client.ui.login.LogInActivity
import com.syvolin.goods.train.client.ui.message.MessageViewModel
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also receives button clicks from the update dialog, because startUpdate registers this activity
 * as the DownloadManager's button listener.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), OnButtonClickListener {

    private val model: HomeViewModel by viewModel()
    private val messageViewModel: MessageViewModel by viewModel()

    private var shadowDialog: ShadowDialog? = null

    /**
     * OPPO register callback. Only onRegister with code 0 passes its id on to the server; every
     * other callback here only logs or does nothing.
     */
    var mPushCallback: ICallBackResultService =
        object : ICallBackResultService {
            override fun onGetPushStatus(code: Int, status: Int) {
                if (code == 0 && status == 0) {
                    Log.d("oppo", "Push状态正常，code=$code,status=$status")

                } else {
                    Log.d("oppo", "Push状态错误，code=$code,status=$status")
                }
            }

            override fun onGetNotificationStatus(code: Int, status: Int) {
                if (code == 0 && status == 0) {
                    Log.d("oppo", "通知状态正常，code=$code,status=$status")
                } else {
                    Log.d("oppo", "通知状态错误，code=$code,status=$status")
                }
            }

            override fun onError(p0: Int, p1: String?, p2: String?, p3: String?) {
            }

            override fun onRegister(code: Int, registerId: String?, p2: String?, p3: String?) {
                if (code == 0) {
                    Log.d("oppo", "注册成功，registerId:$registerId")
                    sendRegTokenToServer(registerId.toString())

                } else {
                    Log.d("oppo", "注册失败，code=$code,msg=$registerId")
                }
            }

            override fun onUnRegister(code: Int, p1: String?, p2: String?) {
                if (code == 0) {
                    Log.d("oppo", "注销成功，code=$code")
                } else {
                    Log.d("oppo", "注销失败，code=$code")
                }
            }

            override fun onSetPushTime(code: Int, s: String?) {
                Log.d("oppo", "SetPushTime，code=$code,result:$s")
            }
        }

    /**
     * Brand strings are matched exactly and are case-sensitive, so "HUAWEI", "HONOR", "vivo",
     * "OPPO", "Xiaomi" and "Redmi" each pick a path. Any other brand reports an empty token, so
     * the server still records the brand.
     */
    override fun initData() {
        Log.i("手机型号", phoneBrand())
        if (phoneBrand() == "HUAWEI") {
            getToken()
        } else if (phoneBrand() == "HONOR") {
            Log.e("isHarmonyOS", isHarmonyOS().toString())
            // Honor devices on HarmonyOS get their token from HMS, as Huawei devices do; other
            // Honor devices use the Honor push SDK.
            if (isHarmonyOS()) {
                getToken()
            } else {
                getHonorPushToken()
            }
        } else if (phoneBrand() == "vivo") {
            initVivoPush()
        } else if (phoneBrand() == "OPPO") {
            HeytapPushManager.init(this, true)
            HeytapPushManager.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", mPushCallback)
            HeytapPushManager.requestNotificationPermission()
        } else if (phoneBrand() == "Xiaomi" || phoneBrand() == "Redmi") {
            // This branch fetches no token. It reports whatever Config.pushToken already holds.
            Log.d("XIAOMI", "得到推送token的值:" + Config.pushToken)
            sendRegTokenToServer(Config.pushToken.toString())
        } else {
            sendRegTokenToServer("")
        }


        val navView: BottomNavigationView = binding.navView
        navController = findNavController(R.id.nav_host_fragment_activity_main)

        // Returning false keeps the current tab highlighted. For example, tapping Mine while
        // logged out opens the login screen, clears firstShowLoginDialog and leaves the selection
        // unchanged.
        navView.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.business_circle && !Config.isLogin()){
                startActivity(Intent(this, LogInActivity::class.java))
                this.overridePendingTransition(
                    R.anim.slide_in_from_bottom,
                    R.anim.transparent
                )
                return@setOnItemSelectedListener false
            }else if (item.itemId == R.id.navigation_mine && !Config.isLogin()){
                startActivity(Intent(this, LogInActivity::class.java))
                overridePendingTransition(
                    R.anim.slide_in_from_bottom,
                    R.anim.transparent
                )
                Config.firstShowLoginDialog = false
                return@setOnItemSelectedListener false
            }else{
                // The current destination is popped before navigating, so switching tabs replaces
                // the top of the back stack instead of stacking tab after tab.
                navController.popBackStack()
                navController.navigate(item.itemId)
                return@setOnItemSelectedListener true
            }
        }
        // A null tint list keeps each icon's own colours instead of tinting them with the
        // selection colour.
        binding.navView.itemIconTintList = null
        binding.navView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        model.activeInsert()
        getObService()
        // First launch: the privacy policy, then the guide; later launches show the guide until it is dismissed.
        if (Config.isFirst) showPrivacyDialog(this) { if (Config.firstShowGuideDialog) setShadow() }.dialogShow()
        else if (Config.firstShowGuideDialog) setShadow()
        // Handles the intent that launched the activity, for example a tap on a notification while
        // the app was closed.
        notificationClick(intent)

    }

    override fun requestData() {

    }

    /**
     * Dismissing the guide sets firstShowGuideDialog to false, so later launches skip it.
     */
    private fun setShadow() {
        shadowDialog = ShadowDialog(this) {
            shadowDialog?.dismiss()
            Config.firstShowGuideDialog = false
        }
        shadowDialog?.show()
    }

    /**
     * Assigned in initData before the navigation listener can fire, and that listener depends on
     * it.
     */
    private lateinit var navController: NavController

    /**
     * Gets the SharedViewModel scoped to this activity, so any component using the same owner
     * reads myParam as "to_gas". The intent is then cleared so the same notification extra is not
     * handled again.
     */
    fun toService() {
        val model =
            ViewModelProvider(this)[SharedViewModel::class.java]
        this@MainActivity.viewModel = model
        this@MainActivity.viewModel.myParam = "to_gas"
        intent = null
    }


    private lateinit var viewModel: SharedViewModel

    override
    /**
     * Runs on every resume. It re-requests the latest version info, which the observer in
     * getObService turns into an update, and refreshes the user identity when logged in.
     */
    fun onResume() {
        super.onResume()
        model.getLatestVersionInfo()

        getIdentityData()
        Log.e("HUAWEI1", "-------onresume---")
    }


    fun getIdentityData() {
        if (Config.isLogin()) {
            model.userIdentity()
        }
    }

    /**
     * The observer is bound to this activity's lifecycle. initData registers it once, so later
     * calls would add duplicate observers.
     */
    fun getObService() {
        model.verLiveData.observe(this, object : IStateObserver<UpDataBean>(null) {
            override fun onDataChange(data: UpDataBean?, desc: String) {
                super.onDataChange(data!!, desc)
                var ishasUpdata = false
                // API 28 and above compare against longVersionCode, older versions against the int
                // versionCode. Only a strictly greater server code starts an update: server 12
                // against installed 11 updates, while 11 against 11 does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ishasUpdata = data.versionCode.toLong() > getVersionCode(this@MainActivity)?.longVersionCode!!
                } else {
                    ishasUpdata = data.versionCode > getVersionCode(this@MainActivity)?.versionCode!!
                }
                if (ishasUpdata) {
                    // 升级
                    startUpdate(
                        data.apkDownloadPath,
                        data.versionCode, data.versionNumber, data.updateInfo
                    )
                }
            }

            override fun onReload(v: View?) {
            }
        })

    }

    private var locationDialog: AlertDialog? = null

    companion object{
        var currentLongitude  = ""
        var currentLatitude = ""
    }


    private var mLocationClient: AMapLocationClient? =
        null

    /**
     * The download is a forced upgrade and jumps to the install page when it finishes. The version
     * name has a trailing newline, so versionNumber "2.3" shows as "v2.3" followed by a line
     * break.
     */
    private fun startUpdate(
        apkDownloadPath: String,
        versionCode: Int,
        versionNumber: String,
        updateInfo: String
    ) {
        val builder = DownloadManager.Builder(this)
        builder.apkUrl(apkDownloadPath)
            .apkName(getString(R.string.app_names) + ".apk")
            .smallIcon(R.mipmap.logo)
            .showNewerToast(true)
            .apkVersionCode(versionCode)
            .apkVersionName("v${versionNumber}\n")
            .apkDescription(updateInfo)
            .enableLog(true)
            .jumpInstallPage(true)
            .dialogImage(R.mipmap.app_update_dialog_default)
            .dialogButtonColor(this.resources.getColor(R.color.themeColor))
            .dialogProgressBarColor(this.resources.getColor(R.color.themeColor))
            .dialogButtonTextColor(Color.WHITE)
            .showNotification(true)
            .showBgdToast(false)
            .forcedUpgrade(true)
            .onButtonClickListener(this)
        // The built manager is kept in a field so it is not only referenced by this call.
        manager = builder.build()
        manager?.download()
    }

    //通知栏通知 (必须)
    override fun onNewIntent(intent: Intent?) {
        // A running activity gets later notification taps here instead of being recreated, so they
        // go through the same handling as the launch intent.
        super.onNewIntent(intent)
        notificationClick(intent)
    }

    private var manager: DownloadManager? = null
    override fun onButtonClick(id: Int) {
    }

    /**
     * The extra's type depends on the brand, so each branch reads it with the matching getter.
     * Brands not listed ignore notification taps.
     */
    private fun notificationClick(intent: Intent?) {
        if (phoneBrand() == "HUAWEI" || phoneBrand() == "HONOR") {
            Log.e("HUAWEI1", phoneBrand() + "-------onresume---" + intent)

            if (intent != null) {
                // Huawei, Honor and vivo send syvolin_type as an int extra; a missing extra yields
                // -1, which does nothing.
                val syvolinType = intent.getIntExtra("syvolin_type", -1)
                Log.d("HUAWEI1", "syvolin_type:" + syvolinType)
                if (syvolinType == 1) {
                    toService()
                }
            }
        } else if (phoneBrand() == "vivo") {
            if (intent != null) {
                val syvolinType = intent.getIntExtra("syvolin_type", -1)

                if (syvolinType == 1) {
                    toService()
                }
            }
        } else if (phoneBrand() == "OPPO") {
            if (intent != null) {
                // OPPO and Xiaomi send syvolin_type as a string, so it is compared with "1", not 1;
                // a missing extra yields null and is ignored.
                val syvolinType = intent.getStringExtra("syvolin_type")
                Log.d("OPPO1", "syvolin_type:" + syvolinType)
                if (syvolinType == "1") {
                    toService()
                }
            }
        } else if (phoneBrand() == "Xiaomi" || phoneBrand() == "Redmi") {
            if (intent != null) {
                val syvolinType = intent.getStringExtra("syvolin_type")
                Log.d("xm", "得到xiaoyiType:" + syvolinType)
                if (syvolinType == "1") {
                    toService()
                }
            }
        }
    }

    fun setSelectTab(){
        // Setting selectedItemId runs the listener set up in initData, so switching to home also
        // pops and navigates.
        binding.navView.selectedItemId = R.id.navigation_home
    }

    /**
     * The HMS getToken call blocks, so it runs on a new thread, and sendRegTokenToServer is then
     * called from that thread. An empty token is not reported, and only ApiException is caught and
     * logged.
     */
    private fun getToken() {
        object : Thread() {
            override fun run() {
                try {
                    // The app id comes from the AGConnect configuration under the "client/app_id"
                    // key, and the token is requested for the "HCM" scope.
                    val appId =
                        AGConnectInstance.getInstance().options.getString("client/app_id")
                    val token =
                        HmsInstanceId.getInstance(this@MainActivity).getToken(appId, "HCM")

                    if (!TextUtils.isEmpty(token)) {
                        sendRegTokenToServer(token)
                    }
                } catch (e: ApiException) {
                    Log.e("hms", "get token failed, $e")
                }
            }
        }.start()
    }

    //荣耀
    fun getHonorPushToken() {
        // A null or empty token is not reported, and failures are silently ignored, so the server
        // gets nothing for this device in those cases.
        HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String?> {
            override fun onSuccess(pushToken: String?) {
                // 获取token成功后，向自己的服务器上报token，方便接收推送消息推送时
                if (!pushToken.isNullOrEmpty()) {
                    sendRegTokenToServer(pushToken)
                }
            }

            override fun onFailure(errorCode: Int, errorString: String?) {

            }

        })
    }

    /**
     * Every push path ends here. The token is saved first, then sent with the brand lowercased
     * using Locale.ROOT, so "HUAWEI" becomes "huawei" whatever the device locale. The token must
     * not be null at this point.
     */
    fun sendRegTokenToServer(token: String?) {
        Config.pushToken = token
        val hardWare = phoneBrand().lowercase(Locale.ROOT)
        messageViewModel.hardWare(hardWare, token!!)
    }

    /**
     * Agrees to the privacy statement in the config and initializes the client before turnOnPush.
     * Status 0 means push is on, and only then is the registration id fetched and reported. Any
     * other status is logged, and failures to fetch the id are ignored.
     */
    protected fun initVivoPush(){
        val pushConfig = PushConfig.Builder().agreePrivacyStatement(true).build()
        Log.d("NPL", "PushConfig:" + pushConfig)
        PushClient.getInstance(this).initialize(pushConfig)
        PushClient.getInstance(this).turnOnPush {
            when(it){
                0->{
                    Log.e("NPL","打开推送服务成功")
                    // The registration id is requested through the application context rather than
                    // this activity.
                    PushClient.getInstance(MyApplication.context).getRegId(object : IPushQueryActionListener{
                        override fun onFail(errerCode: Int) {
                        }
                        override fun onSuccess(regid: String) {
                            Log.e("NPL", "打开推送服务成功：$regid")
                            sendRegTokenToServer(regid)
                        }
                    })
                }
                else->{
                    Log.e("NPL","打开推送服务失败$it")
                }
            }
        }
    }
}
