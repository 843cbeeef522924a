package com.lorvato.renviro

/**
 * On Android, Retrofit hands its callbacks to the main thread: it picks that platform when the VM is
 * "Dalvik". Robolectric's VM has another name, so Retrofit would answer on OkHttp's threads, where
 * the app's callbacks can't build dialogs. This picks Retrofit's Android platform before its first
 * use (it is chosen once) and puts the VM name back.
 */
object AndroidCallbacks {
    @JvmStatic
    fun onMainThread() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, AndroidCallbacks::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }
}
