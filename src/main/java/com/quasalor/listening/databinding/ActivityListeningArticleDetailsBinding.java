/*
 * Holds direct references to the views of the article details layout. inflate creates the layout
 * and hands its root to bind, which looks up each required child by id in a fixed order and either
 * builds the binding or throws on the first one absent. The included loading layout is wrapped in
 * its own LayoutLoadingBinding rather than kept as a plain View.
 */
package com.quasalor.listening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quasalor.common.databinding.LayoutLoadingBinding;
import com.quasalor.common.view.TopBarView;
import com.quasalor.subtitle.view.SubtitleView;

import com.quasalor.listening.R;

/**
 * Views of the article player screen: top bar, subtitles, progress, time and speed labels and the five player buttons.
 */
public final class ActivityListeningArticleDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so a layout with
   * another root type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final SubtitleView subtitleView;

  /**
   * Not a View but a nested binding made from the child with id loadingState, giving access to
   * that included layout's own views.
   */
  @NonNull
  public final LayoutLoadingBinding loadingState;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatImageView ivPlayList;

  @NonNull
  public final AppCompatImageView ivPre;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Stores each reference as given, with no null checks; bind is the path that verifies every view
   * exists before calling it.
   */
  public ActivityListeningArticleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarView topBar,
      @NonNull AppCompatTextView titleText,
      @NonNull SubtitleView subtitleView,
      @NonNull LayoutLoadingBinding loadingState,
      @NonNull View divider,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatTextView tvCurrentTime,
      @NonNull AppCompatTextView tvSpeed,
      @NonNull AppCompatImageView ivPlayList,
      @NonNull AppCompatImageView ivPre,
      @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivMore) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.titleText = titleText;
    this.subtitleView = subtitleView;
    this.loadingState = loadingState;
    this.divider = divider;
    this.progressIndicator = progressIndicator;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvSpeed = tvSpeed;
    this.ivPlayList = ivPlayList;
    this.ivPre = ivPre;
    this.ivPlay = ivPlay;
    this.ivNext = ivNext;
    this.ivMore = ivMore;
  }

  /**
   * Always returns the rootView fixed at construction.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityListeningArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListeningArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_listening_article_details, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListeningArticleDetailsBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it names the first view that was not
    // found.
    int id;
    // Breaking out of this block skips the return and falls through to the error path below.
    missingId: {
      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.loadingState;
      View loadingState_view = ViewBindings.findChildViewById(rootView, id);
      if (loadingState_view == null) {
        break missingId;
      }
      // Built only once the included view is known to exist.
      LayoutLoadingBinding loadingState = LayoutLoadingBinding.bind(loadingState_view);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.ivPlayList;
      AppCompatImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.ivPre;
      AppCompatImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found.
      return new ActivityListeningArticleDetailsBinding((ConstraintLayout) rootView, topBar, titleText, subtitleView, loadingState, divider, progressIndicator, seekBar, tvCurrentTime, tvSpeed, ivPlayList, ivPre, ivPlay, ivNext, ivMore);
    }
    // Turns the numeric id into its resource name. For example, if seekBar is absent, the lookups
    // for topBar through progressIndicator succeed, id holds R.id.seekBar, and the message ends
    // with the package-qualified name ending in id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

