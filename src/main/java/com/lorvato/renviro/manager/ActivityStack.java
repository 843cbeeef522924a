package com.lorvato.renviro.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * 活动堆栈
 */
public final class ActivityStack {

  /**
   * Process-wide list that may still hold cleared references, so readers must check get() for
   * null.
   */
  public static final Stack<WeakReference<Activity>> activities = new Stack<>();

  public static final class Holder {
    public static final ActivityStack instance = new ActivityStack();
  }

}
