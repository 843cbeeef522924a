package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.RightArrowIconLabel;
import com.quasalor.common.view.TopBarView;

/**
 * References to the settings screen views. Every field is final and assigned exactly once in the
 * constructor.
 */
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
   * Five arguments share the label type, and rootView and itemsLayout share another, so position
   * is the only guard. A swapped pair compiles and wires the wrong row.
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
}
