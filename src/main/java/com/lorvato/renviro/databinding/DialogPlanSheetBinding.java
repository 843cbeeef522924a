package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.RightArrowIconLabel;
import com.zyyoona7.wheel.WheelView;

/**
 * Holds direct references to the plan sheet's views so callers skip repeated lookups. Every field
 * is final and set once in the constructor.
 */
public final class DialogPlanSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RightArrowIconLabel labelOne;

  @NonNull
  public final RightArrowIconLabel labelTwo;

  @NonNull
  public final RightArrowIconLabel labelThree;

  @NonNull
  public final RightArrowIconLabel labelFour;

  @NonNull
  public final RightArrowIconLabel labelFive;

  @NonNull
  public final RightArrowIconLabel labelSix;

  @NonNull
  public final RightArrowIconLabel labelSeven;

  @NonNull
  public final RightArrowIconLabel labelEight;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final WheelView wheelStart;

  @NonNull
  public final WheelView wheelEnd;

  /**
   * Stores each argument as given. The NonNull marks are checked only by tooling, so a null passed
   * here is kept and fails later when used.
   */
  public DialogPlanSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatTextView titleText,
      @NonNull RightArrowIconLabel labelOne, @NonNull RightArrowIconLabel labelTwo,
      @NonNull RightArrowIconLabel labelThree, @NonNull RightArrowIconLabel labelFour,
      @NonNull RightArrowIconLabel labelFive, @NonNull RightArrowIconLabel labelSix,
      @NonNull RightArrowIconLabel labelSeven, @NonNull RightArrowIconLabel labelEight,
      @NonNull AppCompatTextView subtitleText, @NonNull View divider,
      @NonNull WheelView wheelStart, @NonNull WheelView wheelEnd) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.wheelStart = wheelStart;
    this.wheelEnd = wheelEnd;
  }

  /**
   * Always returns the same ConstraintLayout passed to the constructor, the outermost view this
   * binding covers.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
