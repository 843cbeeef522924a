package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as the added-book item: the row views live in bookItem, not in this class.
 */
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
}
