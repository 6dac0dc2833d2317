/*
 * Holds one Retrofit instance that initRetrofit builds and getService uses to create API proxies.
 * initRetrofit returns the manager so the two calls chain, and it must come first because the
 * lateinit field is unset until then.
 */
package com.syvolin.mall.network

import com.syvolin.mall.MallFgt
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client of the mall's service. The base URL is the one the host handed to
 * MallFgt.getFgt, or the JVM system property BASE_URL when it is set. The mall names its customer
 * by the customerId parameter of each call, so no session header is added here.
 */
class RetrofitManager {

    private lateinit var retrofit: Retrofit

    fun initRetrofit(): RetrofitManager {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        // The system property takes precedence, so a test host can point the mall at a local
        // server without touching MallFgt.
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("BASE_URL") ?: MallFgt.baseURL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return this
    }

    fun <T> getService(service: Class<T>): T = retrofit.create(service)
}
