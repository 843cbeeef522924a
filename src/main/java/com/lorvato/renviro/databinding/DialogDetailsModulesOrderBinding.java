/*
 * Binds the dialog_details_modules_order layout, a ConstraintLayout root holding one RecyclerView
 * for the modules list. The inflate overloads funnel into bind, which looks up that RecyclerView
 * and builds the binding, or throws with the ID's resource name if it is absent.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

public final class DialogDetailsModulesOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView modulesList;

  public DialogDetailsModulesOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView modulesList) {
    this.rootView = rootView;
    this.modulesList = modulesList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsModulesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsModulesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root can be passed to bind; attaching to
    // parent is optional and done separately.
    View root = inflater.inflate(R.layout.dialog_details_modules_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsModulesOrderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean modulesList is missing, and id still holds
    // its ID for the message.
    missingId: {
      id = R.id.modulesList;
      RecyclerView modulesList = ViewBindings.findChildViewById(rootView, id);
      if (modulesList == null) {
        break missingId;
      }

      return new DialogDetailsModulesOrderBinding((ConstraintLayout) rootView, modulesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
