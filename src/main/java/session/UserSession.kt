/*
 * Persists the logged-in user as separate keys in the MMKV store from UserConfigStore and rebuilds
 * a LocalUser from them. A stored non-empty token is what counts as logged in, and isLoggedIn and
 * getUserId reread every key through loadUser. logout wipes the "user_config" store and can post a
 * LogoutEvent.
 */
package session

import com.quasalor.bean.LocalUser
import com.tencent.mmkv.MMKV
import app.log2.UserConfigStore
import event.LogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * 用户登录态工具类
 */
object UserSession {

    /**
     * These keys must match the ones loadUser reads.
     */
    @JvmStatic
    fun saveUser(localUser: LocalUser) {
        //用户昵称
        UserConfigStore.openUserConfig().encode("user_name", localUser.nickname)
        //用户id
        UserConfigStore.openUserConfig().encode("user_id", localUser.userId)
        //用户展示id
        UserConfigStore.openUserConfig().encode("user_display_uid", localUser.displayId)
        //token
        UserConfigStore.openUserConfig().encode("token", localUser.token)
        //电话号码
        UserConfigStore.openUserConfig().encode("phone", localUser.phone)
        //VIP过期时间
        UserConfigStore.openUserConfig()
            .encode("USER_VIP_EXPIRE_TIME", localUser.vipExpiredTime)
        //用户会员等级
        UserConfigStore.openUserConfig().encode("user_vip_status", localUser.memberLevel)
    }


    @JvmStatic
    fun loadUser(): LocalUser? {
        val token = UserConfigStore.openUserConfig().decodeString("token").orEmpty()
        // Without a token, null is returned even if other fields are stored.
        if (token.isEmpty()) {
            return null
        }
        val userId = UserConfigStore.openUserConfig().decodeString("user_id").orEmpty()
        val displayId =
            UserConfigStore.openUserConfig().decodeString("user_display_uid").orEmpty()
        val phone = UserConfigStore.openUserConfig().decodeString("phone").orEmpty()
        val nickname = UserConfigStore.openUserConfig().decodeString("user_name").orEmpty()
        val memberLevel = UserConfigStore.openUserConfig().decodeInt("user_vip_status", 0)
        val vipExpiredTime = UserConfigStore.openUserConfig().decodeLong("USER_VIP_EXPIRE_TIME", 0L)
        // Missing strings become empty, and a missing member level or expiry time becomes 0.
        return LocalUser(userId, displayId, phone, nickname, token, memberLevel, vipExpiredTime)
    }

    /**
     * 是否已登录
     */
    @JvmStatic
    fun isLoggedIn(): Boolean {
        return loadUser() != null
    }

    /**
     * 获取用户id
     */
    @JvmStatic
    fun getUserId(): String {
        return loadUser()?.userId.orEmpty()
    }

    /** Marks that the home page reloads its data on its next start. */
    @JvmStatic
    fun setNeedRefresh(needRefresh: Boolean) {
        UserConfigStore.openUserConfig().encode("need_refresh", needRefresh)
    }

    /**
     * 退出登陆
     */
    @JvmStatic
    fun logout(innerMsg: Boolean) {
        val mmkv = MMKV.mmkvWithID("user_config")
        // 记录历史是2.0会员的标记
        if (mmkv.containsKey("is_remove_ad") && mmkv.decodeBool("is_remove_ad", false)) {
            MMKV.mmkvWithID("pre_user").encode("is_2_0_vip_user", true)
        }
        MMKV.mmkvWithID("user_config").clearAll()
        // Listeners hear about the logout through EventBus only when innerMsg is true.
        if (innerMsg)
            EventBus.getDefault().post(LogoutEvent)
    }
}
