/*
 * Holds the cover image, title and subtitle of a nav section content item in a ConstraintLayout
 * root. The class has only its constructor for building instances; it stores the views given
 * without checking them, so the creator must supply all four.
 */
package com.quasalor.listening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Provides direct access to all the views for the {@code rv_item_nav_section_content}
 * layout.
 */
public final class RvItemNavSectionContentBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public RvItemNavSectionContentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeableImageView coverImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns rootLayout as given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
