/*
 * Binds the word_list_activity layout, which has a ConstraintLayout root, to eight children,
 * including a TabLayout, a SmartRefreshLayout, a RecyclerView and a ProgressBar. inflate builds
 * the tree, optionally attaches it and passes the root to bind. bind looks up each child in field
 * order and returns the full binding, or throws naming the first child it could not find.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.common.view.ErrorOrEmptyView;
import com.quasalor.common.view.TopBarView;
import com.google.android.material.tabs.TabLayout;
import com.lorvato.renviro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WordListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorOrEmptyView errorView;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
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

  /**
   * Stores references as given; only bind guarantees that they came from a real lookup.
   */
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

  @NonNull
  public static WordListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored through addView rather than by the inflater, because the inflater
    // returns parent when it attaches and bind needs the new root.
    View root = inflater.inflate(R.layout.word_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordListActivityBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorOrEmptyView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Example: a layout without tabLayout fails here after six successful lookups; topBar is not
      // checked, and the message names tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another class throws ClassCastException
      // here.
      return new WordListActivityBinding((ConstraintLayout) rootView, errorView, firstView,
          secondView, progressBar, recyclerView, refreshLayout, tabLayout, topBar);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
