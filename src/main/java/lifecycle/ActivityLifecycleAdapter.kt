/*
 * Implements every ActivityLifecycleCallbacks method as empty, so subclasses override only what
 * they need; created and destroyed stay overridable, while the other callbacks are final.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Being final, the started, resumed, paused, stopped and save-state callbacks cannot be
     * overridden by subclasses.
     */
    final override fun onActivityStarted(activity: Activity) {}
    final override fun onActivityResumed(activity: Activity) {}
    final override fun onActivityPaused(activity: Activity) {}
    final override fun onActivityStopped(activity: Activity) {}
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
