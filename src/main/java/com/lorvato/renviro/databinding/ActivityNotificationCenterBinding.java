/*
 * View binding for the notification center: a ConstraintLayout root with an empty-state layout, a
 * recycler view, a pull-to-refresh layout and a top bar. inflate builds
 * R.layout.activity_notification_center and passes the root to bind, which resolves each child by
 * id and returns the binding or throws naming the first missing id.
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
import com.quasalor.common.view.TopBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNotificationCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBarView topBar;

  /**
   * Constructor parameters match bind's lookup order; the assignments below run in a different
   * order, but each field gets its own parameter.
   */
  public ActivityNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added with addView when attachToParent is true, so bind works on
    // the inflated root; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first missing view and skips
    // the rest.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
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

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root element to be one; otherwise it
      // throws ClassCastException.
      return new ActivityNotificationCenterBinding((ConstraintLayout) rootView, emptyLayout,
          recyclerView, refreshLayout, topBar);
    }
    // Example: a layout lacking refreshLayout gets as far as the recycler view, then throws with
    // R.id.refreshLayout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
