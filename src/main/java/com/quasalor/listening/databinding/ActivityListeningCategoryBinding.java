/*
 * Binds the category screen layout: inflate makes the view tree, and bind finds the two dividers,
 * the tab strip and the pager by id, failing on the first that is missing. Callers then read the
 * typed fields directly.
 */
package com.quasalor.listening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quasalor.listening.R;

/**
 * Provides direct access to all the views for the {@code ActivityListeningCategory}
 * layout.
 */
public final class ActivityListeningCategoryBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * tabType and viewPager2 are held side by side. This binding does nothing to link tabs to
   * pages.
   */
  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Takes references as given; bind checks each one before calling here.
   */
  public ActivityListeningCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull TabLayout tabType, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.tabType = tabType;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListeningCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListeningCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, and attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.activity_listening_category, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListeningCategoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the one reported if the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.tabType;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all four children were found; the cast fails if the layout root is not
      // a ConstraintLayout.
      return new ActivityListeningCategoryBinding((ConstraintLayout) rootView, topDivider,
          bottomDivider, tabType, viewPager2);
    }
    // For example, with tabType absent the first two lookups pass, id is R.id.tabType, and the
    // exception message ends with the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
