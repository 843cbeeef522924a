/*
 * Holds the cover image and three text views of a category list item under a FrameLayout root. The
 * class has only the constructor to build an instance, so whoever creates it must find the views
 * and pass them in.
 */
package com.quasalor.listening.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Provides direct access to all the views for the {@code ItemListeningCategoryList}
 * layout.
 */
public final class ItemListeningCategoryListBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  /**
   * No null checks are made here; the NonNull annotations do not enforce anything at runtime.
   */
  public ItemListeningCategoryListBinding(@NonNull FrameLayout rootFrame,
      @NonNull ShapeableImageView coverImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText) {
    this.rootFrame = rootFrame;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  /**
   * Returns rootFrame, the same FrameLayout passed to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootFrame;
  }
}
