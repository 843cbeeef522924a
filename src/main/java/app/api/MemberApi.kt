/*
 * Declares the Retrofit membership endpoints: listing products, creating an order for a product
 * with a pay type, and then paying an order by its order code through WeChat or Alipay. Each call
 * is a suspend function returning the server's Response wrapper.
 */
package app.api

import com.quasalor.http.bean.Response
import com.quasalor.http.bean.WeChatPayBean
import com.quasalor.http.bean.member.MemberOrderBean
import com.quasalor.http.bean.member.ProductBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MemberApi {

    @POST("/app/member/product")
    suspend fun getMemberProducts(): Response<ProductBean>

    /**
     * The payType Int is sent as the form field pay_type.
     */
    @FormUrlEncoded
    @POST("/app/member/createOrder")
    suspend fun createMemberOrder(
        @Field("product_id") productId: String,
        @Field("pay_type") payType: Int
    ): Response<MemberOrderBean>

    @FormUrlEncoded
    @POST("/app/member/pay/wechatPay")
    suspend fun payWithWechat(
        @Field("order_code") orderCode: String
    ): Response<WeChatPayBean>

    @FormUrlEncoded
    @POST("/app/member/pay/alipay")
    suspend fun payWithAlipay(
        @Field("order_code") orderCode: String
    ): Response<String>

    companion object {
        // Created once, on first read, by ApiFactory.
        private val api: Lazy<MemberApi> = lazy { ApiFactory.create(MemberApi::class.java) }

        // @JvmStatic lets Java code call MemberApi.getApi() without going through Companion.
        @JvmStatic
        fun getApi(): MemberApi {
            return api.value
        }

    }

}
