package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The book row views are reached through bookItem, whose root is a different view from this
 * FrameLayout.
 */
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
}
