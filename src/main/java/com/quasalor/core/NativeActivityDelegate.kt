/*
 * Loads the gfsx_core native library when the class is first used, then passes five Activity
 * lifecycle steps, each with a Context, to native code.
 */
package com.quasalor.core

import android.content.Context

/**
 * Activity 生命周期回调到Native
 *
 */
class NativeActivityDelegate {

    companion object {
        init {
            System.loadLibrary("gfsx_core")
        }
    }

    external fun onCreate(context: Context)
    external fun onStart(context: Context)
    external fun onResume(context: Context)
    external fun onPause(context: Context)
    external fun onStop(context: Context)
}
