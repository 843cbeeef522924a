/*
 * Binds the fragment_book_select_secondary layout: a ConstraintLayout root holding a RecyclerView,
 * a SmartRefreshLayout and a LinearLayout named emptyContainer. inflate creates the view tree and
 * passes its root to bind. bind looks up the three children by id in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookSelectSecondaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout emptyContainer;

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

  /**
   * This is the only inflating factory. It passes the parent for layout params but inflates with
   * attach false so that the returned view is the layout root. It then adds the root to the parent
   * itself when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentBookSelectSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_select_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSelectSecondaryBinding bind(@NonNull View rootView) {
    int id;
    // If recyclerView is found but refreshLayout is not, the break leaves id set to
    // refreshLayout's id, and the message names it.
    missingId: {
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

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      return new FragmentBookSelectSecondaryBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, emptyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
