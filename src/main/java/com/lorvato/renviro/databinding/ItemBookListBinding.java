/*
 * Binds a list row whose FrameLayout root contains an included book row. inflate creates the
 * layout and calls bind, which finds the included view by id and builds an
 * IncludeBookListItemBinding from it. The row's texts and cover are then reached as bookItem's
 * fields.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

public final class ItemBookListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IncludeBookListItemBinding bookItem;

  public ItemBookListBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeBookListItemBinding bookItem) {
    this.rootView = rootView;
    this.bookItem = bookItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookItem;
      // Only the included root's id is checked here; a missing inner view is caught by the nested
      // bind below.
      View bookItem = ViewBindings.findChildViewById(rootView, id);
      if (bookItem == null) {
        break missingId;
      }
      IncludeBookListItemBinding binding_bookItem = IncludeBookListItemBinding.bind(bookItem);

      // The root must be a FrameLayout. The binding keeps the nested binding, not the raw included
      // view.
      return new ItemBookListBinding((FrameLayout) rootView, binding_bookItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
