/*
 * Binds the details_item_point_text layout: a LinearLayout root holding one TextView under the ID
 * text. There is no separate bind entry point; the only inflate overload takes a parent and an
 * attach flag and performs the child lookup itself.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvato.renviro.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsItemPointTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public DetailsItemPointTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsItemPointTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as this layout's root; attaching,
    // when asked, is done with addView afterwards.
    View root = inflater.inflate(R.layout.details_item_point_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Look up the required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      // Built only after the text view is found; the root cast assumes the layout's top element is
      // a LinearLayout.
      return new DetailsItemPointTextBinding((LinearLayout) root, textView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
