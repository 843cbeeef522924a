package oss

import com.alibaba.sdk.android.oss.OSSClient

/** The object-store client that RenviRoApp.SdkInitializer creates; null until then. */
object OssClientHolder {
    @JvmField
    var client: OSSClient? = null
}
