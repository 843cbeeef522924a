/*
 * Holds an icon and a label of a nav head type item, laid out in a LinearLayout root. The class
 * builds instances only through its constructor, which stores the given views without checking
 * them, so the creator must supply all three, and getRoot returns that LinearLayout.
 */
package com.quasalor.listening.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Provides direct access to all the views for the {@code rv_item_nav_head_type}
 * layout.
 */
public final class RvItemNavHeadTypeBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  public RvItemNavHeadTypeBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView labelText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
