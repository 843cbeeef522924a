/*
 * Holds a FrameLayout root and its tab TextView; it has no inflate or bind method, so callers
 * construct it directly from views they already found.
 */
package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DetailsItemTabViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tabText;

  public DetailsItemTabViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
