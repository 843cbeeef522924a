package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Final fields, set only in the constructor; getRoot returns the rootView given there.
 */
public final class DialogBookDeleteSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The two AppCompatButton parameters sit next to each other, so swapping confirmButton and
   * cancelButton compiles without error.
   */
  public DialogBookDeleteSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.closeImage = closeImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
