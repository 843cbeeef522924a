/*
 * Sends debug, info and error messages through Timber; NoOpTree ignores every message, so planting
 * it alone silences all logging.
 */
package app.log2

import timber.log.Timber

object Logger {
    class NoOpTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {}
    }

    @JvmStatic
    fun logDebug(msg: String?) {
        Timber.d(msg)
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String?) {
        Timber.tag(tag).i(msg)
    }

    @JvmStatic
    fun logError(tag: String? = null, message: String?) {
        Timber.e(message)
    }
}
