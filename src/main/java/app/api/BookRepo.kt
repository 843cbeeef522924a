package app.api

import com.quasalor.http.bean.ADBean
import com.quasalor.http.bean.PayConfData
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.SplashResponse
import com.quasalor.http.bean.UpdateResponse
import com.quasalor.http.bean.UserBean
import com.quasalor.http.bean.WeChatPayBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's configuration service (splash and agreement page, ad switches, latest release, and the
 * password-reset code), called with Retrofit callbacks from RequestManager and the mine tab.
 */
interface BookRepo {

    @GET("/splash")
    fun getSplashConfig(): Call<SplashResponse>

    @GET("/adStatus")
    fun getAdStatus(): Call<ADBean>

    @GET("/update")
    fun getUpdate(): Call<UpdateResponse>

    @GET("/vercode")
    fun sendCode(@Query("type") type: String, @Query("phone") phone: String): Call<Response<Any>>

    @FormUrlEncoded
    @POST("/changePass")
    fun changePass(
        @Field("code") code: String,
        @Field("phone") phone: String,
        @Field("pass") pass: String
    ): Call<Response<Any>>

    // The membership price list and its purchase by WeChat or Alipay, of the older VIP screen.
    @GET("/payConf")
    fun getPayConf(): Call<Response<PayConfData>>

    @FormUrlEncoded
    @POST("/wechatPay")
    fun wechatPay(@Field("token") token: String, @Field("price") price: String): Call<Response<WeChatPayBean>>

    @FormUrlEncoded
    @POST("/alipay")
    fun alipay(@Field("token") token: String, @Field("price") price: String): Call<Response<String>>

    @POST("/app/user/userInfo")
    fun getUserInfo(): Call<Response<UserBean>>

    companion object {
        private val api: Lazy<BookRepo> = lazy { ApiFactory.create(BookRepo::class.java) }

        @JvmStatic
        fun getInstance(): BookRepo = api.value
    }
}
