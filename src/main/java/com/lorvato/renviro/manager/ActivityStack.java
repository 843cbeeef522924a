/*
 * Holds the app-wide stack of weak references to activities and can finish every one still alive.
 * ActivityLifecycleTracker pushes and removes its entries.
 */
package com.lorvato.renviro.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;

/**
 * 活动堆栈
 */
public final class ActivityStack {

  public static final Stack<WeakReference<Activity>> activities = new Stack<>();

  /**
   * Finishes every activity that is still alive.
   */
  public static void finishAll() {
    // Looping over a copy keeps the pass independent of entries added to or removed from the
    // shared stack meanwhile. Cleared or already finishing activities are skipped.
    for (WeakReference<Activity> reference : new ArrayList<>(activities)) {
      Activity activity = reference.get();
      if (activity != null && !activity.isFinishing()) {
        activity.finish();
      }
    }
  }

  public static final class Holder {
    public static final ActivityStack instance = new ActivityStack();
  }

}
