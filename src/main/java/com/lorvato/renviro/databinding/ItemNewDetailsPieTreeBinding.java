package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasalor.tree.list.view.DetailTreeListView;

/**
 * Card holding the tree view, a list and a title.
 */
public final class ItemNewDetailsPieTreeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final DetailTreeListView treeView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * treeView precedes listView in the parameters, the reverse of the field order. Callers must
   * keep that order.
   */
  public ItemNewDetailsPieTreeBinding(@NonNull CardView rootView,
      @NonNull DetailTreeListView treeView, @NonNull RecyclerView listView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.listView = listView;
    this.treeView = treeView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
