/*
 * Binds the fragment_new_tree layout: a ConstraintLayout root with a CardView, a divider, a
 * TreeListView, a HorizontalTreeView, a VerticalTreeView and a title text. All three tree views
 * are required children, so bind fails unless the layout declares each one, and a bound result
 * holds all of them at once. inflate creates the tree and passes its root to bind.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.quasalor.tree.list.view.TreeListView;
import com.quasalor.tree.view.HorizontalTreeView;
import com.quasalor.tree.view.VerticalTreeView;

public final class FragmentNewTreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final TreeListView treeListView;

  @NonNull
  public final HorizontalTreeView horizontalTree;

  @NonNull
  public final VerticalTreeView verticalTree;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores the views as passed without checks; only bind verifies that they were present.
   */
  public FragmentNewTreeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull View divider, @NonNull TreeListView treeListView,
      @NonNull HorizontalTreeView horizontalTree, @NonNull VerticalTreeView verticalTree,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.treeListView = treeListView;
    this.horizontalTree = horizontalTree;
    this.verticalTree = verticalTree;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the layout root. Attaching is done by
    // addView next, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTreeBinding bind(@NonNull View rootView) {
    int id;
    // The order is cardView, divider, treeListView, horizontalTree, verticalTree, titleText. With
    // horizontalTree missing, treeListView has already been found and the break leaves id at
    // horizontalTree, which the message names.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.treeListView;
      TreeListView treeListView = ViewBindings.findChildViewById(rootView, id);
      if (treeListView == null) {
        break missingId;
      }

      id = R.id.horizontalTree;
      HorizontalTreeView horizontalTree = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTree == null) {
        break missingId;
      }

      id = R.id.verticalTree;
      VerticalTreeView verticalTree = ViewBindings.findChildViewById(rootView, id);
      if (verticalTree == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentNewTreeBinding((ConstraintLayout) rootView, cardView, divider,
          treeListView, horizontalTree, verticalTree, titleText);
    }
    // getResourceName maps the failing id to its package:id/name text, and the exception carries
    // that text so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
