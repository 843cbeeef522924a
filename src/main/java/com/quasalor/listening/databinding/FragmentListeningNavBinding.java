package com.quasalor.listening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.databinding.LayoutLoadingBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Provides direct access to all the views for the {@code FragmentListeningNav}
 * layout.
 */
public final class FragmentListeningNavBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutLoadingBinding loadingState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same fields as FragmentListeningCategoryContentsBinding. This constructor does no lookup or
   * null check, so callers must pass views already found.
   */
  public FragmentListeningNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadingBinding loadingState,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
