package app.network

import com.lorvato.renviro.module.learningnew.activity.LearningResourceFactory
import com.lorvato.renviro.module.main.newhome.RetrofitClientProvider
import retrofit2.Retrofit

/**
 * 提供一个统一的 Retrofit.Builder 实例
 */
object RetrofitProvider {

    val networkComponent = lazy(NetworkComponentInitializer(0))

    val learningResource = lazy(LearningResourceFactory(1))

    /**
     * 懒加载 Retrofit.Builder
     */
    val retrofitBuilder = lazy(RetrofitClientProvider(2))

    val extraNetworkComponent = lazy(ExtraNetworkComponentInitializer(0))

    fun getRetrofitBuilder(): Retrofit.Builder {
        return retrofitBuilder.value as Retrofit.Builder
    }

}
