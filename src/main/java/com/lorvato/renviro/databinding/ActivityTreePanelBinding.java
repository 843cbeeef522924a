package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.SwitchItem;

public final class ActivityTreePanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final SwitchItem switchItem1;

  @NonNull
  public final SwitchItem switchItem2;

  @NonNull
  public final SwitchItem switchItem3;

  /**
   * switchItem1 to switchItem3 share a type, as do layoutLeft and layoutRight, so the compiler
   * won't catch a swap.
   */
  public ActivityTreePanelBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView closeIcon, @NonNull View divider,
      @NonNull LinearLayout layoutLeft, @NonNull LinearLayout layoutRight,
      @NonNull SwitchItem switchItem1, @NonNull SwitchItem switchItem2,
      @NonNull SwitchItem switchItem3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.switchItem1 = switchItem1;
    this.switchItem2 = switchItem2;
    this.switchItem3 = switchItem3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
