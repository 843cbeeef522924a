package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quasalor.tree.list.view.TreeListView;
import com.quasalor.tree.view.HorizontalTreeView;
import com.quasalor.tree.view.VerticalTreeView;

/**
 * Holds a list tree, a horizontal tree and a vertical tree side by side; nothing here chooses
 * which one is shown.
 */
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
   * References are stored as given, and the NonNull marks are not enforced at runtime.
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
}
