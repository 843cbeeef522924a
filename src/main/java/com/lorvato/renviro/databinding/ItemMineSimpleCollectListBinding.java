package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one collection row: an icon, a title and three text lines.
 */
public final class ItemMineSimpleCollectListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * titleText comes first here though it is declared last. firstText, secondText and thirdText
   * share one type, so their order is the only guard.
   */
  public ItemMineSimpleCollectListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
