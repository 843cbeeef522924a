package com.quasalor.listening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Provides direct access to all the views for the {@code DialogPlayList}
 * layout.
 */
public final class DialogPlayListBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View handleView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final View footerView;

  /**
   * handleView and footerView are typed only as View, so anything beyond View methods needs a cast
   * by the caller.
   */
  public DialogPlayListBinding(@NonNull ConstraintLayout rootView, @NonNull View handleView,
      @NonNull RecyclerView listRecycler, @NonNull View footerView) {
    this.rootView = rootView;
    this.handleView = handleView;
    this.listRecycler = listRecycler;
    this.footerView = footerView;
  }

  /**
   * Returns the same rootView on every call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
