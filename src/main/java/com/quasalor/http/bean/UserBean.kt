/*
 * Holds a user record that Gson fills from the JSON keys named in each SerializedName, and
 * converts it into the app's LocalUser model.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.quasalor.bean.LocalUser
import com.google.gson.annotations.SerializedName

@Keep
data class UserBean(
    @SerializedName("id")
    var id: String,
    @SerializedName("display_id")
    var displayId: String,
    @SerializedName("phone")
    var userPhone: String,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("member_level")
    val memberLevel: Int,
    @SerializedName("vip_expired_time")
    val vipExpiredTime: Long,
    @SerializedName("status_text")
    val membershipStatus: String,
) {

    /**
     * The arguments are positional, so their order must match LocalUser's constructor;
     * membershipStatus is not passed on.
     */
    fun toBean(): LocalUser {
        return LocalUser(id, displayId, userPhone, nickname, token, memberLevel, vipExpiredTime)
    }
}
