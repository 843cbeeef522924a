package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.RightArrowIconLabel;
import com.quasalor.common.view.TopBarView;

/**
 * Holds final references to four RightArrowIconLabel items, two container layouts and the top bar.
 */
public final class SettingModuleOtherSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RightArrowIconLabel firstItem;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RightArrowIconLabel secondItem;

  @NonNull
  public final RightArrowIconLabel thirdItem;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RightArrowIconLabel fourthItem;

  @NonNull
  public final TopBarView topBar;

  /**
   * No null check runs; each argument is stored as given and cannot be swapped later.
   */
  public SettingModuleOtherSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RightArrowIconLabel firstItem, @NonNull LinearLayout secondLayout,
      @NonNull RightArrowIconLabel secondItem, @NonNull RightArrowIconLabel thirdItem,
      @NonNull RelativeLayout relativeLayout, @NonNull RightArrowIconLabel fourthItem,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondLayout = secondLayout;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.relativeLayout = relativeLayout;
    this.fourthItem = fourthItem;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
