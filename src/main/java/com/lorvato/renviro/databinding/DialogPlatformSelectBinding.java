/*
 * Holds typed references to a ConstraintLayout root, three image views, two LinearLayout
 * containers and a text view. With no inflate or bind method, an instance exists only when a
 * caller has already found these views and passes them to the constructor; getRoot then returns
 * the root it was given.
 */
package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPlatformSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final LinearLayout containerFirst;

  @NonNull
  public final LinearLayout containerSecond;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Stores the views exactly as given, without lookup or null checks.
   */
  public DialogPlatformSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird, @NonNull LinearLayout containerFirst,
      @NonNull LinearLayout containerSecond, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
