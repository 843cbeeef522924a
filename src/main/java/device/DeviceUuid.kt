/*
 * Returns a per-install id stored in the MMKV "device_info" store under "device_uuid", saving a
 * random dash-free UUID the first time the key is missing or empty.
 */
package device

import com.tencent.mmkv.MMKV
import java.util.UUID

/**
 * Calls are serialized on this object, so concurrent first calls cannot store two different ids.
 */
object DeviceUuid {

    // 读取或创建设备唯一UUID
    @Synchronized
    fun loadOrCreateUuid(): String {
        //使用MMKV.mmkvWithID("device_info")获取或创建一个存储设备信息的MMKV实例
        val mmkv = MMKV.mmkvWithID("device_info")
        //从MMKV中读取键为"device_uuid"的值
        var uuid = mmkv.decodeString("device_uuid")
        //如果UUID为空或空字符串，则生成新的UUID
        if (uuid.isNullOrEmpty()) {
            //生成一个随机的UUID字符串
            uuid = UUID.randomUUID().toString().replace("-", "")
            //将新生成的UUID保存到MMKV中
            //使用MMKV.mmkvWithID("device_info")获取或创建一个存储设备信息的MMKV实例
            MMKV.mmkvWithID("device_info").let {
                //将UUID保存到MMKV中
                it.encode("device_uuid", uuid)
            }
        }
        //返回读取或生成的UUID
        return uuid
    }
}
