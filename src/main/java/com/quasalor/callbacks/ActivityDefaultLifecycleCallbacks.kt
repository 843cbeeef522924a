/*
 * Gives the activity lifecycle callbacks shown here empty bodies, so an implementer such as a
 * dispatcher object overrides only the events it needs and ignores the rest.
 */
package com.quasalor.callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface ActivityDefaultLifecycleCallbacks : Application.ActivityLifecycleCallbacks{
    override fun onActivityCreated(p0: Activity, p1: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(p0: Activity) {}
    override fun onActivityPaused(p0: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}
    override fun onActivityDestroyed(p0: Activity) {}
}
