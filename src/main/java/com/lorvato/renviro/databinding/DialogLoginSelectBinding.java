package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoginSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView secondOptionText;

  /**
   * A nested ViewLastLoginBinding rather than a View; its views are reached through that binding,
   * and getRoot here returns only this FrameLayout.
   */
  @NonNull
  public final ViewLastLoginBinding lastLoginBinding;

  public DialogLoginSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull TextView firstOptionText, @NonNull TextView secondOptionText,
      @NonNull ViewLastLoginBinding lastLoginBinding) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.lastLoginBinding = lastLoginBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
