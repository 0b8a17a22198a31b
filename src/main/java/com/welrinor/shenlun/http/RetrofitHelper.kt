/*
 * Builds one shared Retrofit instance on first use and hands out client implementations from it.
 * service creates a proxy for the given interface, while the Retrofit object, its OkHttp client
 * with CustomInterceptor and its Moshi converter are built once lazily and reused by every later
 * call.
 */
package com.welrinor.shenlun.http

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welrinor.shenlun.util.StandardJsonAdapters

object RetrofitHelperKt {

    /**
     * Seconds, applied alike to connect, read and write.
     */
    private const val CONNECT_TIMEOUT = 20

    private val mRetrofit by lazy {
        // addLast places both adapters after Moshi's built-ins, so StandardJsonAdapters is tried
        // before the reflective Kotlin adapter, and withNullSerialization writes null properties
        // as JSON null.
        Retrofit.Builder()
            .baseUrl(RetrofitHelper.BASE_URL)
            .client(initClient())
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        .addLast(StandardJsonAdapters)
                        .addLast(KotlinJsonAdapterFactory())
                        .build()
                ).withNullSerialization()
            )
            .build()
    }

    // httpClient对象的初始化
    internal fun initClient(): OkHttpClient {
        // Each call builds a new client with its own CustomInterceptor instance.
        return OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)  //设置连接超时时间
            .readTimeout(CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)  //设置读取超时时间
            .writeTimeout(CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)  //设置写入超时时间
            .addInterceptor(CustomInterceptor())
            .build()
    }


    /**
     * Each call returns a new proxy, but all proxies share the single lazily built Retrofit.
     */
    fun <T> service(service: Class<T>):T{
        return mRetrofit.create(service)
    }
}
