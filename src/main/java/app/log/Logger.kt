/*
 * Routes error and debug messages through a forest that passes each call to every tree in
 * treeArray. Each tree reads and clears its per-thread tag and skips null or empty messages. It
 * formats with String.format only when arguments are given, then hands the result to its own log.
 */
package app.log

import android.util.Log

object Logger {
    @JvmStatic
    val forest: LogForest = LogForest()
    val treeList = ArrayList<LogTree>()

    abstract class LogTree {
        val explicitTag = ThreadLocal<String?>()

        abstract fun log(priority: Int, tag: String?, message: String)

        open fun error(message: String?, vararg args: Any?) {
            prepareLog(Log.ERROR, message, *args)
        }

        open fun debug(message: String?, vararg args: Any?) {
            prepareLog(Log.DEBUG, message, *args)
        }

        // The tag is cleared before the empty-message check, so a tag set for a dropped message
        // does not carry over to the next call on that thread.
        fun prepareLog(priority: Int, message: String?, vararg args: Any?) {
            val tag = explicitTag.get()
            if (tag != null) {
                explicitTag.remove()
            }

            if (message.isNullOrEmpty()) {
                return
            }

            var msg: String = message
            if (args.isNotEmpty()) {
                msg = String.format(message, *args)
            }

            log(priority, tag, msg)
        }

    }

    class LogForest : LogTree() {
        override fun error(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.error(message, *args)
            }
        }

        override fun log(priority: Int, tag: String?, message: String) {
            throw AssertionError()
        }

        override fun debug(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.debug(message, *args)
            }
        }

    }

    @Volatile
    var treeArray: Array<LogTree> = arrayOf()
}
