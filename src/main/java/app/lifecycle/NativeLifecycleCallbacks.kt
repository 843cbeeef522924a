/*
 * Acts as an Application activity lifecycle callback that forwards create, start, resume, pause
 * and stop events for every activity to one NativeActivityDelegate. Destroy and save-state events
 * are ignored.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.quasalor.core.NativeActivityDelegate

/** Forwards activity lifecycle events to the native delegate */
class NativeLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * A single delegate instance serves all activities, so it receives their events interleaved in
     * the order Android delivers them.
     */
    val delegate = NativeActivityDelegate()

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        delegate.onCreate(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        delegate.onPause(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        delegate.onResume(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        delegate.onStart(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        delegate.onStop(activity)
    }
}
