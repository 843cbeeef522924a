package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order: shareButton precedes favoriteButton, and coverImage
   * precedes thumbnailImage. These same-typed pairs swap without a compile error.
   */
  public ActivityDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView shareButton,
      @NonNull AppCompatImageView favoriteButton, @NonNull ImageView coverImage,
      @NonNull ImageView thumbnailImage, @NonNull FragmentContainerView containerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.favoriteButton = favoriteButton;
    this.coverImage = coverImage;
    this.thumbnailImage = thumbnailImage;
    this.containerView = containerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
