/*
 * Holds typed references to the views of the details_pie_view layout, a FrameLayout root with an
 * error-or-empty view and a list. Callers either inflate the layout through inflate, which then
 * delegates to bind, or pass an already inflated root to bind directly. Either way every field is
 * filled or an exception is thrown.
 */
package com.quasalor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.quasalor.common.view.ErrorOrEmptyView;

import com.quasalor.tree.R;

/**
 * Binding for the PIE tree of a word's details: its error or empty view and the list.
 */
public final class DetailsPieViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ErrorOrEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  public DetailsPieViewBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorOrEmptyView emptyView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout params come from parent but attachment stays under
    // the caller's flag; parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.details_pie_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPieViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so breaking out leaves id naming the first view not
    // found.
    missingId: {
      id = R.id.emptyView;
      ErrorOrEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DetailsPieViewBinding((FrameLayout) rootView, emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

