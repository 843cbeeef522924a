package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Two LinearLayout containers and two AppCompatTextViews sit next to each other in the
 * constructor, so their order decides which field gets which view.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stored without runtime null checks. No adapter is set on viewPager here, so pages appear only
   * once a caller sets one.
   */
  public FragmentNewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout contentContainer,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.contentContainer = contentContainer;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
