/*
 * Binds the category contents fragment layout: a nested loading layout, a RecyclerView and a
 * SmartRefreshLayout under a ConstraintLayout root. Two routes build it: the two-argument inflate
 * does its own nested lookups and never attaches, while the three-argument inflate attaches if
 * asked and delegates to bind. Both look up the ids loading, recycler_view and swipe_refresh in
 * that order and throw NullPointerException naming the first one missing.
 */
package com.quasalor.listening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.common.databinding.LayoutLoadingBinding;
import com.quasalor.listening.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Provides direct access to all the views for the {@code FragmentListeningCategoryContents}
 * layout.
 */
public final class FragmentListeningCategoryContentsBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding wrapping the included view with id loading, not the view itself.
   */
  @NonNull
  public final LayoutLoadingBinding loadingState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentListeningCategoryContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadingBinding loadingState,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Inflates the layout without attaching it to the given parent and binds its views.
   *
   * @param inflater non-null inflater to use
   * @param parent optional parent used for the layout parameters
   * @return a new instance of {@link FragmentListeningCategoryContentsBinding}
   * @throws NullPointerException if a required child view is missing
   */
  @NonNull
  public static FragmentListeningCategoryContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_listening_category_contents, parent, false);
    // missingId starts at the first id and is advanced before each lookup, so it always holds the
    // id whose lookup ran last.
    int missingId = R.id.loading;
    View loading = ViewBindings.findChildViewById(root, missingId);
    // Each nested if goes on only when the previous view was found, and any null falls out of all
    // the ifs to the throw below.
    if (loading != null) {
      LayoutLoadingBinding loadingState = LayoutLoadingBinding.bind(loading);
      missingId = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, missingId);
      if (recyclerView != null) {
        missingId = R.id.swipe_refresh;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, missingId);
        if (refreshLayout != null) {
          return new FragmentListeningCategoryContentsBinding((ConstraintLayout) root, loadingState,
              recyclerView, refreshLayout);
        }
      }
    }
    // For example, if recycler_view is absent, missingId is R.id.recycler_view and its resource
    // name ends up in the message.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListeningCategoryContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs to search.
    View root = inflater.inflate(R.layout.fragment_listening_category_contents, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListeningCategoryContentsBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so a break reports the first missing view.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentListeningCategoryContentsBinding((ConstraintLayout) rootView,
          binding_loading, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
