package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The three count views of this block, set once in the constructor.
 */
public final class IncludeMineCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView firstCountText;

  @NonNull
  public final AppCompatTextView secondCountText;

  @NonNull
  public final AppCompatTextView thirdCountText;

  /**
   * All three counts share one type, so each argument must go in the position of the field with
   * the same name.
   */
  public IncludeMineCountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView firstCountText, @NonNull AppCompatTextView secondCountText,
      @NonNull AppCompatTextView thirdCountText) {
    this.rootView = rootView;
    this.firstCountText = firstCountText;
    this.secondCountText = secondCountText;
    this.thirdCountText = thirdCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
