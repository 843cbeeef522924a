package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quasalor.common.view.TopBarView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBookSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * bottomDivider comes before topDivider. Both are plain Views, so swapping them still compiles.
   */
  public ActivityBookSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull View topDivider,
      @NonNull TabLayout tabLayout, @NonNull TopBarView topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
