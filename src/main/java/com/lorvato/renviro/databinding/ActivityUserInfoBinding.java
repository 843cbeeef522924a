package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only held view is the root ConstraintLayout; getRoot returns that same instance.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityUserInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
