/*
 * Holds typed references to the views of a settings screen whose root is a LinearLayout, and
 * getRoot returns that root. No inflate or bind factory is offered, so callers must build the tree
 * themselves and pass every view to the constructor.
 */
package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.RightArrowIconLabel;
import com.quasalor.common.view.TopBarView;

public final class SettingModuleOtherSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RightArrowIconLabel cacheLabel;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final RightArrowIconLabel feedbackLabel;

  @NonNull
  public final RightArrowIconLabel nightModeLabel;

  @NonNull
  public final RelativeLayout updateLayout;

  @NonNull
  public final RightArrowIconLabel restoreDefaultLabel;

  @NonNull
  public final TopBarView topBar;

  /**
   * Stores the views as given, with no lookup or check. accountLayout and updateLayout are
   * containers; the rest are labels plus the top bar.
   */
  public SettingModuleOtherSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RightArrowIconLabel cacheLabel, @NonNull LinearLayout accountLayout,
      @NonNull RightArrowIconLabel feedbackLabel, @NonNull RightArrowIconLabel nightModeLabel,
      @NonNull RelativeLayout updateLayout, @NonNull RightArrowIconLabel restoreDefaultLabel,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.cacheLabel = cacheLabel;
    this.accountLayout = accountLayout;
    this.feedbackLabel = feedbackLabel;
    this.nightModeLabel = nightModeLabel;
    this.updateLayout = updateLayout;
    this.restoreDefaultLabel = restoreDefaultLabel;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
