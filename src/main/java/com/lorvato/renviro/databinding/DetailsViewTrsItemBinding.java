/*
 * Binds the details_view_trs_item layout, a LinearLayout root with two AppCompatTextViews found
 * under the IDs text and text2. Its single inflate overload inflates the layout, always adds it to
 * the given parent, and resolves both children inline before constructing the binding.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import com.lorvato.renviro.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsViewTrsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  public DetailsViewTrsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsViewTrsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflating unattached returns the item's own root, which is then added to parent and used for
    // the child lookups.
    View root = inflater.inflate(R.layout.details_view_trs_item, parent, false);
    parent.addView(root);
    // Look up the required child views; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(root, id);
      if (primaryText == null) {
        break missingId;
      }

      // text2 maps to secondaryText and is checked only after text was found, so if both are
      // missing the error names text.
      id = R.id.text2;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(root, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Both views were found, so the binding is built with the root cast to LinearLayout.
      return new DetailsViewTrsItemBinding((LinearLayout) root, primaryText, secondaryText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
