/*
 * Adds one exception to another as suppressed: it uses the inherited SuppressedHelper logic only
 * when an Android API level below 19 is detected, and Throwable.addSuppressed otherwise.
 * SdkVersion reads the level once, by reflection.
 */
package compat

import app.exception.SuppressedHelper

/**
 * SuppressedHelper 适配器
 */
open class CompatSuppressedHelper: SuppressedHelper() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkVersion.sdkInt != null && SdkVersion.sdkInt!! < 19)
            super.addSuppressed(cause, exception)
        else
            cause.addSuppressed(exception)
    }

    object SdkVersion {
        @JvmField
        val sdkInt: Int? = run {
            try {
                val buildClass = Class.forName("android.os.Build\$VERSION")
                val sdkInt = buildClass.getField("SDK_INT").get(null)
                if (sdkInt is Int) sdkInt else null
            } catch (e: Throwable) {
                null
            }.also {
                // A failed lookup, a non-Int value or a level of 0 or less all become null, and
                // null selects the direct call.
                if (it == null || it <= 0)
                    return@run null
            }
        }
    }
}
