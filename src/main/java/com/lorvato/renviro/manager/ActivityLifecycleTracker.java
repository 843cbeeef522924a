/*
 * Keeps the shared static list in ActivityStack in step with activity lifecycle callbacks. Each
 * created activity is pushed as a weak reference, and on destruction the first reference that
 * still points at that activity is removed. The stack passed to the constructor is stored, but
 * neither callback reads it; both work on the static list.
 */
package com.lorvato.renviro.manager;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

import lifecycle.ActivityLifecycleAdapter;

/**
 * 活动生命周期监听器,用于自动管理堆栈
 */
public final class ActivityLifecycleTracker extends ActivityLifecycleAdapter {

  public final ActivityStack stack;

  public ActivityLifecycleTracker(ActivityStack stack) {
    this.stack = stack;
  }

  @Override
  public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    super.onActivityCreated(activity, savedInstanceState);
    ActivityStack.activities.add(new WeakReference<>(activity));
  }

  @Override
  public final void onActivityDestroyed(@NonNull Activity activity) {
    super.onActivityDestroyed(activity);
    // 移除指向该活动的第一个引用
    final Iterator<WeakReference<Activity>> iterator = ActivityStack.activities.iterator();
    while (iterator.hasNext()) {
      final Reference<Activity> reference = iterator.next();
      // Cleared references fail the get() null check and are skipped, so they stay in the list,
      // and only the first match is removed.
      if (reference != null && reference.get() != null && reference.get() == activity) {
        // The break right after this removal matters: iterating on after removing through the list
        // rather than the iterator would throw ConcurrentModificationException.
        ActivityStack.activities.remove(reference);
        break;
      }
    }
  }

}
