/*
 * Binds the fragment_setting layout: a LinearLayout root whose children include an items
 * container, five arrow-label rows, a bottom RelativeLayout and a top bar. inflate creates the
 * view tree and hands its root to bind. bind resolves all eight children in a fixed order, then
 * either builds the binding or throws naming the first id it could not find. Callers then use the
 * fields directly without further lookups.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.quasalor.common.view.RightArrowIconLabel;
import com.quasalor.common.view.TopBarView;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RightArrowIconLabel aboutItem;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final RightArrowIconLabel privacyItem;

  @NonNull
  public final RightArrowIconLabel clearCacheItem;

  @NonNull
  public final RightArrowIconLabel accountItem;

  @NonNull
  public final RightArrowIconLabel feedbackItem;

  @NonNull
  public final TopBarView topBar;

  /**
   * Constructor argument order differs from field order. bind passes arguments in this constructor
   * order, so any change to the parameter list must be matched by the call in bind.
   */
  public FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RightArrowIconLabel aboutItem, @NonNull LinearLayout itemsLayout,
      @NonNull RightArrowIconLabel privacyItem, @NonNull RightArrowIconLabel clearCacheItem,
      @NonNull RightArrowIconLabel accountItem, @NonNull RelativeLayout bottomLayout,
      @NonNull RightArrowIconLabel feedbackItem, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.aboutItem = aboutItem;
    this.bottomLayout = bottomLayout;
    this.itemsLayout = itemsLayout;
    this.privacyItem = privacyItem;
    this.clearCacheItem = clearCacheItem;
    this.accountItem = accountItem;
    this.feedbackItem = feedbackItem;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters from that parent
    // without adding it. It is added afterwards only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so after a break id is the one that failed. Lookups stop at
    // the first miss: if privacyItem is absent, clearCacheItem and every later id are never
    // searched.
    missingId: {
      id = R.id.aboutItem;
      RightArrowIconLabel aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.privacyItem;
      RightArrowIconLabel privacyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyItem == null) {
        break missingId;
      }

      id = R.id.clearCacheItem;
      RightArrowIconLabel clearCacheItem = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheItem == null) {
        break missingId;
      }

      id = R.id.accountItem;
      RightArrowIconLabel accountItem = ViewBindings.findChildViewById(rootView, id);
      if (accountItem == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.feedbackItem;
      RightArrowIconLabel feedbackItem = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItem == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentSettingBinding((LinearLayout) rootView, aboutItem, itemsLayout,
          privacyItem, clearCacheItem, accountItem, bottomLayout, feedbackItem, topBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
