package com.lorvato.renviro.module.vip

import stubserver.StandInServer

/**
 * Test code alone sets membership: no payment stand-in pays and no run can. These reach into the
 * stand-in server's state (its users, and the VIP gift campaign's switch) as only a test does.
 */
object Membership {

    /** Makes the phone's account a member until [untilEpochSecond] (in the past: an expired member). */
    fun set(phone: String, untilEpochSecond: Long) {
        val accounts = StandInServer.start().accounts
        val users = accounts.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(accounts) as Map<*, *>
        synchronized(accounts) {
            val user = users.values.first { u -> field(u!!, "phone").get(u) == phone }!!
            field(user, "member_level").setInt(user, 1)
            field(user, "vip_expired_time").setLong(user, untilEpochSecond)
        }
    }

    /** Turns the stand-in server's VIP gift campaign on or off (null: as its data set says). */
    fun giftCampaign(on: Boolean?) {
        Class.forName("stubserver.Settings").getDeclaredField("vipGiftOn").apply { isAccessible = true }.set(null, on)
    }

    private fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }
}
