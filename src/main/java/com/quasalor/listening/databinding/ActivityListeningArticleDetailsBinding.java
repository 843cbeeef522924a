package com.quasalor.listening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.databinding.LayoutLoadingBinding;
import com.quasalor.common.view.TopBarView;
import com.quasalor.subtitle.view.SubtitleView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Provides direct access to all the views for the {@code ActivityListeningArticleDetails}
 * layout.
 */
public final class ActivityListeningArticleDetailsBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatImageView favoriteImage;

  @NonNull
  public final AppCompatImageView playImage;

  @NonNull
  public final AppCompatImageView nextImage;

  /**
   * A nested binding, not a view. Reach the loading views through its own fields or its getRoot().
   */
  @NonNull
  public final LayoutLoadingBinding loadingState;

  /**
   * progressIndicator and progressSeekBar are separate views. This binding does not keep their
   * progress in step.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  @NonNull
  public final SubtitleView subtitleView;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final AppCompatTextView timeText;

  public ActivityListeningArticleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView shareImage,
      @NonNull AppCompatImageView favoriteImage, @NonNull AppCompatImageView playImage,
      @NonNull AppCompatImageView nextImage, @NonNull LayoutLoadingBinding loadingState,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull AppCompatSeekBar progressSeekBar, @NonNull SubtitleView subtitleView,
      @NonNull TopBarView topBar, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView authorText, @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.divider = divider;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.playImage = playImage;
    this.nextImage = nextImage;
    this.loadingState = loadingState;
    this.progressIndicator = progressIndicator;
    this.progressSeekBar = progressSeekBar;
    this.subtitleView = subtitleView;
    this.topBar = topBar;
    this.titleText = titleText;
    this.authorText = authorText;
    this.timeText = timeText;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor on every call. This is the view to
   * attach to a parent or window; the child fields already sit inside it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
