package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Fields are final and assigned only in the constructor, so the bound views cannot change after
 * construction.
 */
public final class ActivityVipOpenSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * titleText and actionText are AppCompatTextView while messageText is a plain TextView, so
   * swapping title or action with message fails to compile, but swapping title and action does
   * not.
   */
  public ActivityVipOpenSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout contentLayout, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RecyclerView itemList, @NonNull AppCompatTextView titleText,
      @NonNull TextView messageText, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.itemList = itemList;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  /**
   * Returns the root ConstraintLayout, not frameContainer or contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
