/*
 * Opens a named MMKV store and reads lastTime from it once, defaulting to 0.
 */
package com.lorvato.renviro.utils

import com.tencent.mmkv.MMKV

object NotificationPrefs {
    val notMyNotification=MMKV.mmkvWithID("notification_center")
    var lastTime=notMyNotification.decodeLong("lastTime", 0L)
}
