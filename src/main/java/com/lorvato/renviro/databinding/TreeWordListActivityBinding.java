package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.ErrorOrEmptyView;
import com.quasalor.common.view.RightArrowIconLabel;
import com.quasalor.common.view.TopBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references to the list, refresh, progress and error views plus the top bar.
 */
public final class TreeWordListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorOrEmptyView errorView;

  /**
   * firstView to thirdView are typed as plain View, so only View methods are reachable without a
   * cast.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RightArrowIconLabel firstItem;

  @NonNull
  public final RightArrowIconLabel secondItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBarView topBar;

  public TreeWordListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorOrEmptyView errorView, @NonNull View firstView, @NonNull View secondView,
      @NonNull View thirdView, @NonNull ProgressBar progressBar,
      @NonNull RightArrowIconLabel firstItem, @NonNull RightArrowIconLabel secondItem,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.progressBar = progressBar;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
