/*
 * Binds a nav section list row: a nested RecyclerView, a title and a more text view in a
 * ConstraintLayout root. inflate creates the row and bind looks up listRecycler, titleText and
 * moreText in that order, throwing NullPointerException naming the first missing one.
 */
package com.quasalor.listening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.listening.R;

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

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView moreText;

  /**
   * Stores the views unchecked; bind calls it only after all three were found.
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

  @NonNull
  public static RvItemNavSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row root, not parent, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.rv_item_nav_section_list, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemNavSectionListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path names the view not found.
    int id;
    missingId: {
      id = R.id.listRecycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.moreText;
      AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new RvItemNavSectionListBinding((ConstraintLayout) rootView, listRecycler, titleText,
          moreText);
    }
    // For example, if titleText is absent, listRecycler was found, id is R.id.titleText, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
