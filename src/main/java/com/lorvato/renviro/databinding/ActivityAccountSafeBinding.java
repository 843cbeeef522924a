package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.RightArrowIconLabel;

/**
 * Stores the views it is given; getRoot returns that same root LinearLayout.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RightArrowIconLabel labelItem1;

  @NonNull
  public final RightArrowIconLabel labelItem2;

  @NonNull
  public final RightArrowIconLabel labelItem3;

  @NonNull
  public final RightArrowIconLabel labelItem4;

  @NonNull
  public final RightArrowIconLabel labelItem5;

  @NonNull
  public final RightArrowIconLabel labelItem6;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * labelItem1 to labelItem6 share one type, so passing them out of order still compiles but binds
   * the wrong rows.
   */
  public ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull RightArrowIconLabel labelItem1, @NonNull RightArrowIconLabel labelItem2,
      @NonNull RightArrowIconLabel labelItem3, @NonNull RightArrowIconLabel labelItem4,
      @NonNull RightArrowIconLabel labelItem5, @NonNull RightArrowIconLabel labelItem6,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.labelItem1 = labelItem1;
    this.labelItem2 = labelItem2;
    this.labelItem3 = labelItem3;
    this.labelItem4 = labelItem4;
    this.labelItem5 = labelItem5;
    this.labelItem6 = labelItem6;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
