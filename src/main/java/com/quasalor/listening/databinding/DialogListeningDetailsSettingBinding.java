package com.quasalor.listening.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.RightArrowIconLabel;
import com.quasalor.common.view.SwitchItem;

/**
 * Provides direct access to all the views for the {@code DialogListeningDetailsSetting}
 * layout.
 */
public final class DialogListeningDetailsSettingBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwitchItem autoPlaySwitch;

  @NonNull
  public final SwitchItem loopSwitch;

  @NonNull
  public final RightArrowIconLabel speedItem;

  @NonNull
  public final RightArrowIconLabel subtitleItem;

  @NonNull
  public final RightArrowIconLabel voiceItem;

  @NonNull
  public final RightArrowIconLabel exitItem;

  /**
   * All fields are final and set only here, so using a different view means building a new
   * binding.
   */
  public DialogListeningDetailsSettingBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchItem autoPlaySwitch,
      @NonNull SwitchItem loopSwitch, @NonNull RightArrowIconLabel speedItem,
      @NonNull RightArrowIconLabel subtitleItem, @NonNull RightArrowIconLabel voiceItem,
      @NonNull RightArrowIconLabel exitItem) {
    this.rootView = rootView;
    this.autoPlaySwitch = autoPlaySwitch;
    this.loopSwitch = loopSwitch;
    this.speedItem = speedItem;
    this.subtitleItem = subtitleItem;
    this.voiceItem = voiceItem;
    this.exitItem = exitItem;
  }

  /**
   * The root is a FrameLayout, not the ConstraintLayout used by most bindings here. A cast of
   * getRoot() must use FrameLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
