package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.ErrorOrEmptyView;
import com.quasalor.common.view.TopBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View references for the vocabulary list screen, set once and never reassigned.
 */
public final class GlobalVocabularyListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final ErrorOrEmptyView emptyView;

  /**
   * Typed only as View, so anything beyond the View API needs a cast.
   */
  @NonNull
  public final View leftSlidingStatus;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBarView topBar;

  /**
   * Parameter order matches field order. leftSlidingStatus is a plain View, so any of the other
   * views would also compile in that slot.
   */
  public GlobalVocabularyListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countText, @NonNull ErrorOrEmptyView emptyView,
      @NonNull View leftSlidingStatus, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.countText = countText;
    this.emptyView = emptyView;
    this.leftSlidingStatus = leftSlidingStatus;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
