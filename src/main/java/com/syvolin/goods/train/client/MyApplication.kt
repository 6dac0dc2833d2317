/*
 * Sets up app-wide services when the process starts. The constructor registers default
 * pull-to-refresh header and footer factories. onCreate then starts crash reporting, the WeChat
 * API, Honor push, Koin, LoadSir page states and, on Xiaomi or Redmi phones only, MiPush. Both
 * companion fields are lateinit, so reading them before onCreate has run throws.
 */
package com.syvolin.goods.train.client

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import com.hihonor.push.sdk.HonorPushClient
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient
import com.syvolin.goods.train.client.tools.phoneBrand
import com.syvolin.goods.train.client.ui.businessCircle.viewModel.businessModule
import com.syvolin.goods.train.client.ui.carService.carServiceModule
import com.syvolin.goods.train.client.ui.home.mainModule
import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.accountBookModule
import com.syvolin.goods.train.client.ui.login.modelLogin
import com.syvolin.goods.train.client.ui.message.messageModule
import com.syvolin.goods.train.client.ui.personalCenter.personalModule
import com.syvolin.mall.modelMall
import com.syvolin.mall.tools.loadSir.EmptyCallback
import com.syvolin.mall.tools.loadSir.ErrorCallback
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MyApplication : Application() {

    companion object {
        /**
         * Set first thing in onCreate, so other code can reach the Application without a Context
         * parameter.
         */
        lateinit var context: MyApplication
        /**
         * Created and registered in onCreate; later WeChat calls go through this shared handle.
         */
        lateinit var api: IWXAPI
    }

    /**
     * Runs at construction, before onCreate, so these static defaults are in place before any
     * activity inflates a SmartRefreshLayout without its own header or footer.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            layout.setPrimaryColorsId(
                R.color.themeColor, R.color.white
            )
            //指定空间颜色资源 转换自已的头部
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            //指定初始化页脚
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    val modes = arrayListOf(
        mainModule, modelLogin, personalModule, businessModule, messageModule, carServiceModule, modelMall,buryingPointModel,
        accountBookModule
    )

    override fun onCreate() {
        super.onCreate()
        context = this
        // 腾讯bugly
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)

        // appKey替换成你在微信开放平台上注册应用的AppId。
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        api!!.registerApp("YOUR_WECHAT_APP_ID")

        //荣耀推送
        if (HonorPushClient.getInstance().checkSupportHonorPush(applicationContext)) {
            HonorPushClient.getInstance().init(applicationContext, true)
        }

        initKoin()
        initLoadSir()

        //小米推送
        if (phoneBrand()=="Xiaomi" || phoneBrand()=="Redmi") {
            if (shouldInit()) {
                MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
            }

            // A logger whose methods do nothing, so MiPush log output is discarded.
            Logger.setLogger(this, object : LoggerInterface {
                override fun setTag(tag: String) {
                    // ignore
                }

                override fun log(content: String, t: Throwable) {
                }

                override fun log(content: String) {
                }
            })
        }
    }
    /**
     * Returns true only if some running process has this pid and a name equal to
     * applicationInfo.processName. A component in a separate process gets false, so push
     * registration runs in the main process only.
     */
    private fun shouldInit(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = applicationInfo.processName
        val myPid = Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }
    /**
     *初始化koin
     */
    private fun initKoin() {
        // startKoin may run only once per process; Level.NONE silences Koin's own logging.
        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@MyApplication)
            modules(modes)
        }
    }

    /**
     *初始化，加载界面，
     */
    private fun initLoadSir() {
        // Registers the error and empty pages globally; with SuccessCallback as default, a
        // LoadSir-wrapped page shows its real content until switched.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            //加载错误布局
            .addCallback(EmptyCallback()) //空布局
            .setDefaultCallback(SuccessCallback::class.java) //设置默认的显示策略
            .commit()
    }

}
