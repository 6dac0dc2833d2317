/*
 * Initializes the app when its process starts: it starts Koin with the mall module list, then
 * registers LoadSir status pages for later load services.
 */
package com.syvolin.mall

import android.app.Application
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.syvolin.mall.tools.loadSir.EmptyCallback
import com.syvolin.mall.tools.loadSir.ErrorCallback
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MallApplication : Application() {

    /**
     * Only modules in this list are loaded by startKoin, so new modules must be added here.
     */
    val modes = arrayListOf(modelMall)

    override fun onCreate() {
        super.onCreate()
        initKoin()
        initLoadSir()
    }

    private fun initKoin() {
        startKoin {
            androidLogger(Level.NONE)
            // Registers this Application as the Android context that Koin definitions can request.
            androidContext(this@MallApplication)
            modules(modes)
        }
    }

    private fun initLoadSir() {
        // The builder's settings take effect only once commit() is called.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())//添加各种状态页
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)//设置默认状态页
            .commit()
    }
}
