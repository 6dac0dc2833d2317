/*
 * Builds one OkHttp client and one Retrofit instance and hands out service proxies made from them.
 * initRetrofit must run before getService, because getService reads the lateinit retrofit field.
 * initRetrofit returns this, so creation, setup and lookup can be chained in one expression.
 */
package com.syvolin.goods.train.client.network

import com.syvolin.goods.train.client.BuildConfig
import com.syvolin.goods.train.client.tools.Config
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client of the app's services. The base URL is BuildConfig.BASE_URL, or the
 * JVM system property BASE_URL when it is set; every request carries the login token in the
 * "token" header and the active identity (Config.idCardType) in the "idCardType" header.
 */
class RetrofitManager {

    /**
     * Set only by initRetrofit; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var retrofit: Retrofit

    fun initRetrofit(): RetrofitManager {
        // The interceptor reads Config.token and Config.idCardType each time a request is sent, so
        // a new login or identity applies without rebuilding the client.
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("token", Config.token)
                    .header("idCardType", Config.idCardType).build())
            }
            .build()
        // System.getProperty wins over BuildConfig.BASE_URL whenever it is non-null.
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("BASE_URL") ?: BuildConfig.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return this
    }

    /**
     * Each call makes a new proxy of the service interface from the shared Retrofit instance.
     */
    fun <T> getService(service: Class<T>): T = retrofit.create(service)
}
