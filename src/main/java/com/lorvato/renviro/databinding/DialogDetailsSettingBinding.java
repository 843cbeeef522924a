package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.RightArrowIconLabel;
import com.quasalor.common.view.SwitchItem;

public final class DialogDetailsSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwitchItem firstSwitch;

  @NonNull
  public final SwitchItem secondSwitch;

  @NonNull
  public final RightArrowIconLabel firstArrowLabel;

  @NonNull
  public final RightArrowIconLabel secondArrowLabel;

  @NonNull
  public final SwitchItem thirdSwitch;

  @NonNull
  public final RightArrowIconLabel thirdArrowLabel;

  @NonNull
  public final SwitchItem fourthSwitch;

  @NonNull
  public final SwitchItem fifthSwitch;

  @NonNull
  public final SwitchItem sixthSwitch;

  /**
   * SwitchItem and RightArrowIconLabel parameters are interleaved. The ordinal in each name counts
   * only within its own type, so thirdSwitch follows secondArrowLabel. Because neighbouring
   * parameters of the same type can be swapped without a compile error, keep this order in step
   * with every caller.
   */
  public DialogDetailsSettingBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchItem firstSwitch, @NonNull SwitchItem secondSwitch,
      @NonNull RightArrowIconLabel firstArrowLabel, @NonNull RightArrowIconLabel secondArrowLabel,
      @NonNull SwitchItem thirdSwitch, @NonNull RightArrowIconLabel thirdArrowLabel,
      @NonNull SwitchItem fourthSwitch, @NonNull SwitchItem fifthSwitch,
      @NonNull SwitchItem sixthSwitch) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.firstArrowLabel = firstArrowLabel;
    this.secondArrowLabel = secondArrowLabel;
    this.thirdSwitch = thirdSwitch;
    this.thirdArrowLabel = thirdArrowLabel;
    this.fourthSwitch = fourthSwitch;
    this.fifthSwitch = fifthSwitch;
    this.sixthSwitch = sixthSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
