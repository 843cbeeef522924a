/*
 * View binding for the account-safety screen: it holds the root LinearLayout, six arrow-label rows
 * and a title text. inflate builds R.layout.activity_account_safe and hands the root to bind,
 * which looks up each child by id and either returns a fully populated binding or throws naming
 * the first id it could not find.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.quasalor.common.view.RightArrowIconLabel;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RightArrowIconLabel labelItem1;

  @NonNull
  public final RightArrowIconLabel labelItem2;

  @NonNull
  public final RightArrowIconLabel labelItem3;

  @NonNull
  public final RightArrowIconLabel labelItem4;

  @NonNull
  public final RightArrowIconLabel labelItem5;

  @NonNull
  public final RightArrowIconLabel labelItem6;

  @NonNull
  public final AppCompatTextView titleText;

  public ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull RightArrowIconLabel labelItem1, @NonNull RightArrowIconLabel labelItem2,
      @NonNull RightArrowIconLabel labelItem3, @NonNull RightArrowIconLabel labelItem4,
      @NonNull RightArrowIconLabel labelItem5, @NonNull RightArrowIconLabel labelItem6,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.labelItem1 = labelItem1;
    this.labelItem2 = labelItem2;
    this.labelItem3 = labelItem3;
    this.labelItem4 = labelItem4;
    this.labelItem5 = labelItem5;
    this.labelItem6 = labelItem6;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the view is added afterwards, so bind receives the
    // inflated root itself rather than the parent; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so on break the variable holds the id of the
    // first missing view, which the error message then names.
    missingId: {
      id = R.id.labelItem1;
      RightArrowIconLabel labelItem1 = ViewBindings.findChildViewById(rootView, id);
      if (labelItem1 == null) {
        break missingId;
      }

      id = R.id.labelItem2;
      RightArrowIconLabel labelItem2 = ViewBindings.findChildViewById(rootView, id);
      if (labelItem2 == null) {
        break missingId;
      }

      id = R.id.labelItem3;
      RightArrowIconLabel labelItem3 = ViewBindings.findChildViewById(rootView, id);
      if (labelItem3 == null) {
        break missingId;
      }

      id = R.id.labelItem4;
      RightArrowIconLabel labelItem4 = ViewBindings.findChildViewById(rootView, id);
      if (labelItem4 == null) {
        break missingId;
      }

      id = R.id.labelItem5;
      RightArrowIconLabel labelItem5 = ViewBindings.findChildViewById(rootView, id);
      if (labelItem5 == null) {
        break missingId;
      }

      id = R.id.labelItem6;
      RightArrowIconLabel labelItem6 = ViewBindings.findChildViewById(rootView, id);
      if (labelItem6 == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's root element is one; another root
      // type throws ClassCastException.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, labelItem1, labelItem2,
          labelItem3, labelItem4, labelItem5, labelItem6, titleText);
    }
    // Example: if labelItem3 is absent, id is R.id.labelItem3, labelItem4 onward are never
    // searched, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
