package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one final reference per bound view; the root is the ConstraintLayout passed in.
 */
public final class SearchingModuleActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a plain TextView, so AppCompat-specific methods need a cast here, unlike the other
   * text fields.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView fourthText;

  public SearchingModuleActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatEditText searchInput, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull AppCompatTextView fourthText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
