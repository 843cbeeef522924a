package app.network

import com.lorvato.renviro.module.learningnew.activity.LearningResourceFactory
import com.lorvato.renviro.module.main.newhome.RetrofitClientProvider
import com.quasalor.http.HttpClientProvider
import config.AppUrls
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 提供一个统一的 Retrofit.Builder 实例
 */
object RetrofitProvider {

    /** OkHttp client of the Retrofit builder */
    @JvmField
    val clientLazy = lazy(HttpClientProvider(0))

    /** Plain OkHttp client for downloads */
    @JvmField
    val httpClient = lazy { LearningResourceFactory(1).invoke() as OkHttpClient }

    /**
     * 懒加载 Retrofit.Builder
     */
    @JvmField
    val retrofitBuilder = lazy(RetrofitClientProvider(2))

    /** Retrofit on AppUrls.BASE_URL */
    val retrofitLazy = lazy { getRetrofitBuilder().baseUrl(AppUrls.BASE_URL).build() }

    @JvmStatic
    fun getRetrofitBuilder(): Retrofit.Builder {
        return retrofitBuilder.value as Retrofit.Builder
    }

}
