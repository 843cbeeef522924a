/*
 * Watches activity lifecycle events to tell when the app returns from the background, and then
 * opens the splash ad screen. init registers the callbacks. Create and destroy keep a stack of
 * live activities. Pause and stop of the top activity record its hash code and the time. A later
 * resume of that same activity checks how long it was away. All of this state sits in this object
 * and is shared by every activity in the process.
 */
package com.lorvato.renviro.sdk.ad

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.quasalor.callbacks.ActivityDefaultLifecycleCallbacks
import com.lorvato.renviro.manager.UserManager
import java.util.Stack
import kotlin.jvm.JvmStatic

object SplashADDispatcher {

    /**
     * Only activities created after init are pushed, because the callbacks see no earlier events.
     */
    private val activityStack = Stack<Activity>()

    private var lastPausedActivityHashCode = -1

    private var lastStoppedActivityHashCode = -1

    private var activityBackHomeTime: Long = 0

    @JvmStatic
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(ADActivityLifecycleCallbacks())
    }

    class ADActivityLifecycleCallbacks : ActivityDefaultLifecycleCallbacks {

        override fun onActivityCreated(p0: Activity, p1: Bundle?) {
            activityStack.push(p0)
        }

        override fun onActivityDestroyed(p0: Activity) {
            activityStack.remove(p0)
        }

        override fun onActivityResumed(p0: Activity) {
            //如果不想在app中使用到此广告功能，对此进行拦截即可
            if (UserManager.isLogin() && UserManager.adIsRemove()){
                return
            }
            if (p0.javaClass.getAnnotation(DisableSplashAD::class.java) != null) {
                return
            }
            // Counts as a return from background only when the top activity, compared by hash
            // code, resumes after being the last one paused and then stopped.
            if (activityStack.isNotEmpty() && activityStack.peek().hashCode() == p0.hashCode() && lastPausedActivityHashCode == p0.hashCode() && lastStoppedActivityHashCode == p0.hashCode()) {
                val backedTime = System.currentTimeMillis() - activityBackHomeTime
                // Example: paused at t=0 and resumed at 6000 ms gives 6000 > 5000 and starts the
                // splash; resumed at 3000 ms starts nothing.
                if (backedTime > 1000 * 5) {
                    //切换到后台大于5s钟后重新进入APP时，dispatch广告页面
                    val splashIntent = Intent("com.quasalor.SPLASH_AD")
                    splashIntent.setPackage(p0.packageName)
                    p0.startActivity(splashIntent)
                }
            }
        }

        override fun onActivityPaused(p0: Activity) {
            if (activityStack.isNotEmpty() && activityStack.peek().hashCode() == p0.hashCode()) {
                //app切换到后台，前台栈顶的activity不会被消耗，所以以此时间为基准
                lastPausedActivityHashCode = p0.hashCode()
                // Cleared so that a pause followed by a resume without a stop, such as when a
                // dialog partly covers the activity, is not taken as a return from the background.
                lastStoppedActivityHashCode = -1
                activityBackHomeTime = System.currentTimeMillis()
            }
        }

        override fun onActivityStopped(p0: Activity) {
            if (lastPausedActivityHashCode == p0.hashCode()) {
                lastStoppedActivityHashCode = p0.hashCode()
            }
        }
    }
}
