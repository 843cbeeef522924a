/*
 * Sends log calls to Timber, in a mode chosen once by init. In debug mode a DebugTree is planted,
 * and each message is prefixed with the calling file and line from getLocal, plus the tag when one
 * is given. Otherwise the bare message goes to a tree that drops it.
 */
package com.quasalor.utils

import kotlin.jvm.JvmStatic
import timber.log.Timber

object LogUtil {

    /**
     * Stays false until init runs, so any earlier call takes the non-debug path.
     */
    private var mIsDebug = false

    /**
     * 初始化日志工具
     *
     * @param isDebug      是否是在调试模式（在调试模式输出日志）
     * */
    fun init(isDebug: Boolean) {
        mIsDebug = isDebug
        if (mIsDebug) {
            Timber.plant(Timber.DebugTree())
        } else {
            Timber.plant(CrashReportingTree())
        }
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (mIsDebug) {
            val stringBuilder = getLocal()
            stringBuilder.append("$tag:$msg")
            Timber.d(stringBuilder.toString())
        } else {
            Timber.d(msg)
        }
    }

    @JvmStatic
    fun d(msg: String) {
        if (mIsDebug) {
            val stringBuilder = getLocal()
            stringBuilder.append(msg)
            Timber.d(stringBuilder.toString())
        } else {
            Timber.d(msg)
        }
    }

    @JvmStatic
    fun v(tag: String? = null, msg: String) {
        if (mIsDebug) {
            val stringBuilder = getLocal()
            if (tag != null) {
                stringBuilder.append("$tag:$msg")
            } else {
                stringBuilder.append(msg)
            }
            Timber.v(stringBuilder.toString())
        } else {
            Timber.v(msg)
        }
    }

    @JvmStatic
    fun e(tag: String? = null, msg: String) {
        if (mIsDebug) {
            val stringBuilder = getLocal()
            if (tag != null) {
                stringBuilder.append("$tag:$msg")
            } else {
                stringBuilder.append(msg)
            }
            Timber.e(stringBuilder.toString())
        } else {
            Timber.e(msg)
        }
    }

    @JvmStatic
    fun i(tag: String? = null, msg: String) {
        if (mIsDebug) {
            val stringBuilder = getLocal()
            if (tag != null) {
                stringBuilder.append("$tag:$msg")
            } else {
                stringBuilder.append(msg)
            }
            Timber.i(stringBuilder.toString())
        } else {
            Timber.i(msg)
        }
    }

    /**
     * 获取log位置
     */
    private fun getLocal(): StringBuilder {
        // Index 4 is read as the frame of the code that called d, v, e or i; adding another call
        // layer between those methods and getLocal shifts which frame gets reported.
        val element = Thread.currentThread().stackTrace[4]
        val filename = element.fileName
        val lineNumber = element.lineNumber
        val stringBuilder = StringBuilder()
        stringBuilder.append("Log位置(").append(filename).append(":").append(lineNumber).append(")")
        return stringBuilder
    }

    private class CrashReportingTree : Timber.Tree() {
        /**
         * The empty body means that in non-debug mode every message is discarded.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {}
    }


}
