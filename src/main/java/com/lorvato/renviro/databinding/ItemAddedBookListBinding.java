/*
 * Binds a list row whose FrameLayout root wraps an included book row. inflate builds the layout
 * and calls bind. bind finds the included view by id and delegates to
 * IncludeBookListItemBinding.bind, so the row's own views are reached through bookItem's fields.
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

public final class ItemAddedBookListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IncludeBookListItemBinding bookItem;

  public ItemAddedBookListBinding(@NonNull FrameLayout rootView,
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
  public static ItemAddedBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_added_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddedBookListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookItem;
      View bookItem = ViewBindings.findChildViewById(rootView, id);
      if (bookItem == null) {
        break missingId;
      }
      // The nested bind checks the included row's eight children and throws with its own missing
      // id. An error here can therefore name an inner view such as tagText rather than bookItem.
      IncludeBookListItemBinding binding_bookItem = IncludeBookListItemBinding.bind(bookItem);

      return new ItemAddedBookListBinding((FrameLayout) rootView, binding_bookItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
