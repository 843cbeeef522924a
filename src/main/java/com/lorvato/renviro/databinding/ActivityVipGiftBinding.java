package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds one final reference per child view, set once in the constructor and never reassigned
 * afterwards.
 */
public final class ActivityVipGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatTextView actionText;

  public ActivityVipGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull AppCompatTextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView priceText, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.actionText = actionText;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
