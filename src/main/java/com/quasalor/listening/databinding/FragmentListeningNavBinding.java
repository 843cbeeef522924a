/*
 * Binds the listening nav fragment layout: a nested loading layout, a RecyclerView and a
 * SmartRefreshLayout in a ConstraintLayout root. inflate creates the tree and bind finds the
 * children by id in the order loading, recyclerView, swipeRefresh, throwing for the first that is
 * absent.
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
 * Provides direct access to all the views for the {@code FragmentListeningNav}
 * layout.
 */
public final class FragmentListeningNavBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding built from the child with id loading.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  public FragmentListeningNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadingBinding loading,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListeningNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, and attaching
    // happens below when asked.
    View root = inflater.inflate(R.layout.fragment_listening_nav, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListeningNavBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path names the view that was not found.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wrapped only after the null check on the included view.
      LayoutLoadingBinding binding_loadingState = LayoutLoadingBinding.bind(loading);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentListeningNavBinding((ConstraintLayout) rootView, binding_loadingState,
          recyclerView, swipeRefresh);
    }
    // For example, with swipeRefresh absent, id is R.id.swipeRefresh and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
