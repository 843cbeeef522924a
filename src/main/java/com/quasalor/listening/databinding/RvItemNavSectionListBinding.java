package com.quasalor.listening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Provides direct access to all the views for the {@code rv_item_nav_section_list}
 * layout.
 */
public final class RvItemNavSectionListBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A RecyclerView nested inside a row. Its adapter and layout manager are set outside this
   * binding.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView moreText;

  /**
   * Stores the references as given. moreText and titleText are separate views in the same row.
   */
  public RvItemNavSectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listRecycler,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView moreText) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
    this.titleText = titleText;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
