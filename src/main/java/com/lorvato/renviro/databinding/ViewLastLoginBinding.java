package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the root FrameLayout (the "上次登录" badge); no child views are exposed as fields.
 */
public final class ViewLastLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ViewLastLoginBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLastLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewLastLoginBinding((FrameLayout) rootView);
  }
}
