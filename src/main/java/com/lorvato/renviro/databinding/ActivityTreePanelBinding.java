/*
 * View binding for a tree panel: a FrameLayout root holding a card, a close icon, a divider, left
 * and right linear layouts and three switch rows. inflate builds R.layout.activity_tree_panel and
 * passes the root to bind, which resolves the eight children by id in field order and returns a
 * full binding or throws naming the first id it cannot find.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.quasalor.common.view.SwitchItem;

public final class ActivityTreePanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final SwitchItem switchItem1;

  @NonNull
  public final SwitchItem switchItem2;

  @NonNull
  public final SwitchItem switchItem3;

  /**
   * Here the parameters follow the same order as the fields and as the lookups in bind.
   */
  public ActivityTreePanelBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView closeIcon, @NonNull View divider,
      @NonNull LinearLayout layoutLeft, @NonNull LinearLayout layoutRight,
      @NonNull SwitchItem switchItem1, @NonNull SwitchItem switchItem2,
      @NonNull SwitchItem switchItem3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.switchItem1 = switchItem1;
    this.switchItem2 = switchItem2;
    this.switchItem3 = switchItem3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps bind working on the
    // inflated root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_tree_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreePanelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null result breaks out with id naming that view
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so any view type with this id satisfies it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.switchItem1;
      SwitchItem switchItem1 = ViewBindings.findChildViewById(rootView, id);
      if (switchItem1 == null) {
        break missingId;
      }

      id = R.id.switchItem2;
      SwitchItem switchItem2 = ViewBindings.findChildViewById(rootView, id);
      if (switchItem2 == null) {
        break missingId;
      }

      id = R.id.switchItem3;
      SwitchItem switchItem3 = ViewBindings.findChildViewById(rootView, id);
      if (switchItem3 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new ActivityTreePanelBinding((FrameLayout) rootView, cardView, closeIcon, divider,
          layoutLeft, layoutRight, switchItem1, switchItem2, switchItem3);
    }
    // Example: with switchItem2 missing, cardView through switchItem1 are found, switchItem3 is
    // never searched, and the message ends with R.id.switchItem2's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
