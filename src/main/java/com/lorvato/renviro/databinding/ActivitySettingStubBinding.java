package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only the root FrameLayout; no child views are bound.
 */
public final class ActivitySettingStubBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivitySettingStubBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
