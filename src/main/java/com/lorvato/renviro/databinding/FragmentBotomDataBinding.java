package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvato.renviro.view.EbbinghausView2;

/**
 * chartBinding is a nested binding, so the chart views are reached through it rather than as
 * fields here.
 */
public final class FragmentBotomDataBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final EbbinghausView2 ebbinghausView;

  @NonNull
  public final FragmentBottomDataChartBinding chartBinding;

  /**
   * The nested binding is passed in whole, so it must be built before this one.
   */
  public FragmentBotomDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull EbbinghausView2 ebbinghausView,
      @NonNull FragmentBottomDataChartBinding chartBinding) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ebbinghausView = ebbinghausView;
    this.chartBinding = chartBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
