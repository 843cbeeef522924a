/*
 * Binds the tree_word_list_activity layout, which has a ConstraintLayout root, to ten children,
 * including a SmartRefreshLayout, a RecyclerView, a ProgressBar and an ErrorOrEmptyView. The
 * one-argument inflate forwards to the three-argument one, which inflates and then calls bind.
 * bind finds each child by id in field order and either returns the complete binding or throws for
 * the first one missing.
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

import com.lorvato.renviro.R;
import com.quasalor.common.view.ErrorOrEmptyView;
import com.quasalor.common.view.RightArrowIconLabel;
import com.quasalor.common.view.TopBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TreeWordListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorOrEmptyView errorView;

  /**
   * firstView, secondView and thirdView are typed as plain View, so the layout may use any view
   * class for them without breaking the lookup.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * firstItem and secondItem are RightArrowIconLabel instances; their lookups require that class
   * or a subclass in the layout.
   */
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

  @NonNull
  public static TreeWordListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeWordListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that bind always receives the inflated root; asking the
    // inflater to attach would make it return parent instead.
    View root = inflater.inflate(R.layout.tree_word_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeWordListActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the value at a break is always the id that failed.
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

      id = R.id.thirdView;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.firstItem;
      RightArrowIconLabel firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.secondItem;
      RightArrowIconLabel secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if refreshLayout is absent, the eight earlier lookups have already succeeded and
      // topBar is skipped. id equals R.id.refreshLayout, and the exception names that entry.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Every reference passed here is non-null, matching the @NonNull fields; the root must be a
      // ConstraintLayout or the cast throws.
      return new TreeWordListActivityBinding((ConstraintLayout) rootView, errorView, firstView,
          secondView, thirdView, progressBar, firstItem, secondItem, recyclerView, refreshLayout,
          topBar);
    }
    // getResourceName supplies the package:type/entry name for the reported id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
