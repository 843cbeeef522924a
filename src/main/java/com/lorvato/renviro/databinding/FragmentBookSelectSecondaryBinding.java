package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The refresh layout, list and empty container are separate fields. Nothing here sets visibility,
 * so switching between list and empty state is left to the caller.
 */
public final class FragmentBookSelectSecondaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout emptyContainer;

  /**
   * Stores arguments as given, with no runtime null check.
   */
  public FragmentBookSelectSecondaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout emptyContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
