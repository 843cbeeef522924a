package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.RightArrowIconLabel;

/**
 * Each itemN label is paired with an itemNValue TextView, except itemFour and itemFive, which have
 * no value field. headerBinding is a nested binding reached as a whole.
 */
public final class FragmentBottomMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeMineHeaderBinding headerBinding;

  @NonNull
  public final RightArrowIconLabel itemOne;

  @NonNull
  public final TextView itemOneValue;

  @NonNull
  public final RightArrowIconLabel itemTwo;

  @NonNull
  public final TextView itemTwoValue;

  @NonNull
  public final RightArrowIconLabel itemThree;

  @NonNull
  public final TextView itemThreeValue;

  @NonNull
  public final RightArrowIconLabel itemFour;

  @NonNull
  public final RightArrowIconLabel itemFive;

  @NonNull
  public final RightArrowIconLabel itemSix;

  @NonNull
  public final TextView itemSixValue;

  @NonNull
  public final RightArrowIconLabel itemSeven;

  @NonNull
  public final TextView itemSevenValue;

  @NonNull
  public final TextView versionText;

  /**
   * Label and value arguments alternate, and each has the same type as its neighbours. Keeping
   * this order is what ties each value field to the right view, since a swap still compiles.
   */
  public FragmentBottomMineBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeMineHeaderBinding headerBinding, @NonNull RightArrowIconLabel itemOne,
      @NonNull TextView itemOneValue, @NonNull RightArrowIconLabel itemTwo,
      @NonNull TextView itemTwoValue, @NonNull RightArrowIconLabel itemThree,
      @NonNull TextView itemThreeValue, @NonNull RightArrowIconLabel itemFour,
      @NonNull RightArrowIconLabel itemFive, @NonNull RightArrowIconLabel itemSix,
      @NonNull TextView itemSixValue, @NonNull RightArrowIconLabel itemSeven,
      @NonNull TextView itemSevenValue, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.itemOne = itemOne;
    this.itemOneValue = itemOneValue;
    this.itemTwo = itemTwo;
    this.itemTwoValue = itemTwoValue;
    this.itemThree = itemThree;
    this.itemThreeValue = itemThreeValue;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSixValue = itemSixValue;
    this.itemSeven = itemSeven;
    this.itemSevenValue = itemSevenValue;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
