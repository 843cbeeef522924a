/*
 * Builds one OkHttpClient and one Retrofit builder on first use and shares them with the API
 * interfaces. The builder parses responses with Gson and sets no base URL, so each caller must set
 * one before build().
 */
package com.quasalor.http.factory

import com.google.gson.Gson
import com.lorvato.renviro.http.PublicParamsInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpFactory {
    val okHttpClient by lazy {
        // PublicParamsInterceptor runs before the logger, so logged requests already carry its changes.
        val okClientBuilder = OkHttpClient.Builder()
            .addInterceptor(PublicParamsInterceptor())
        val httpLoggingInterceptor= HttpLoggingInterceptor(HttpLogger())
        // BODY records request and response lines, headers and full bodies.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        okClientBuilder.addInterceptor(httpLoggingInterceptor).build()
    }
    /**
     * Renamed so the private property's generated getter does not clash with getRetrofitBuilder()
     * on the JVM.
     */
    @get:JvmName("retrofitBuilderValue")
    private val retrofitBuilder by lazy {
        Retrofit.Builder()
            .addConverterFactory(
            GsonConverterFactory.create(
                Gson()
            )
        ).client(okHttpClient)
    }
    fun getRetrofitBuilder():Retrofit.Builder{
        return retrofitBuilder
    }
}
