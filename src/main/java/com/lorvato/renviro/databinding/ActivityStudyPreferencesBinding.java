/*
 * Holds the views of a study-preferences screen: a LinearLayout root, a top bar, seven switch rows
 * and two arrow-label rows. It has only a constructor and getRoot, with no inflate or bind, so
 * whoever creates it must find and pass every view.
 */
package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.RightArrowIconLabel;
import com.quasalor.common.view.SwitchItem;
import com.quasalor.common.view.TopBarView;

public final class ActivityStudyPreferencesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RightArrowIconLabel arrowItem1;

  @NonNull
  public final RightArrowIconLabel arrowItem2;

  @NonNull
  public final SwitchItem switchItem1;

  @NonNull
  public final SwitchItem switchItem2;

  @NonNull
  public final SwitchItem switchItem3;

  @NonNull
  public final SwitchItem switchItem4;

  @NonNull
  public final SwitchItem switchItem5;

  @NonNull
  public final SwitchItem switchItem6;

  @NonNull
  public final SwitchItem switchItem7;

  @NonNull
  public final TopBarView topBar;

  /**
   * Parameters are not in field order: switches and arrow items are interleaved and the top bar
   * comes before switchItem7, so positional calls must follow this exact sequence.
   */
  public ActivityStudyPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchItem switchItem1, @NonNull SwitchItem switchItem2,
      @NonNull SwitchItem switchItem3, @NonNull RightArrowIconLabel arrowItem1,
      @NonNull SwitchItem switchItem4, @NonNull RightArrowIconLabel arrowItem2,
      @NonNull SwitchItem switchItem5, @NonNull SwitchItem switchItem6,
      @NonNull TopBarView topBar, @NonNull SwitchItem switchItem7) {
    // Arguments are stored as given, without checks.
    this.rootView = rootView;
    this.switchItem1 = switchItem1;
    this.switchItem2 = switchItem2;
    this.switchItem3 = switchItem3;
    this.arrowItem1 = arrowItem1;
    this.switchItem4 = switchItem4;
    this.arrowItem2 = arrowItem2;
    this.switchItem5 = switchItem5;
    this.switchItem6 = switchItem6;
    this.switchItem7 = switchItem7;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
