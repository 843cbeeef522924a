package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.ErrorOrEmptyView;
import com.quasalor.common.view.TopBarView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references to the list, tabs, refresh, progress and error views plus the top bar.
 */
public final class WordListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorOrEmptyView errorView;

  /**
   * firstView and secondView are plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopBarView topBar;

  public WordListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorOrEmptyView errorView, @NonNull View firstView, @NonNull View secondView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
