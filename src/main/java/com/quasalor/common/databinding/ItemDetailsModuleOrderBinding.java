package com.quasalor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.common.R;

/**
 * One row of the details module order list: the module name and its drag handle.
 */
public final class ItemDetailsModuleOrderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View dragHandle;

  public ItemDetailsModuleOrderBinding(@NonNull View rootView, @NonNull TextView nameText,
      @NonNull View dragHandle) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsModuleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_details_module_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsModuleOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      return new ItemDetailsModuleOrderBinding(rootView, nameText, dragHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
