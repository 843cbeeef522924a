package com.lorvato.renviro

import org.junit.Before
import org.junit.BeforeClass

/**
 * A test class that runs the app against the stand-in server (started once per JVM), with Retrofit's
 * callbacks on the main thread as on Android.
 */
abstract class StandInTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StandIn.url()
        }
    }

    @Before
    fun callbacksOnMainThread() = AndroidCallbacks.onMainThread()
}
