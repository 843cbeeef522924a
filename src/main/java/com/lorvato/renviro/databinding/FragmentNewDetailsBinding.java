package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * baseInfoBinding is a nested binding passed whole. Its views are reached through it, and it must
 * be built before this constructor is called.
 */
public final class FragmentNewDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IncludeDetailsBaseInfoBinding baseInfoBinding;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three image buttons share one type, so swapping the back, share and favorite arguments
   * compiles but binds the wrong button to each field.
   */
  public FragmentNewDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TextView titleText,
      @NonNull IncludeDetailsBaseInfoBinding baseInfoBinding,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton shareButton,
      @NonNull AppCompatImageButton favoriteButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.baseInfoBinding = baseInfoBinding;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.favoriteButton = favoriteButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
