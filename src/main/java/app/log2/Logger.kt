package app.log2

import app.log.Logger as AppLogger

object Logger {
    /**
     * Discards every message passed to it.
     */
    class NoOpTree : AppLogger.LogTree() {
        override fun log(priority: Int, tag: String?, message: String) {}
    }

    @JvmStatic
    fun logDebug(msg: String?) {
        AppLogger.Forest.debug(msg)
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String?) {
        AppLogger.Forest.debug(msg)
    }

    @JvmStatic
    fun logError(tag: String?, msg: String?) {
        AppLogger.Forest.error(msg)
    }
}
