/*
 * Binds a CardView section with a DetailTreeListView, a RecyclerView and a title text. inflate
 * creates the layout and calls bind. bind finds the three children in the order tree, list, title
 * and returns the binding, or throws naming the first id it could not find.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.quasalor.tree.list.view.DetailTreeListView;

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
   * Takes treeView before listView, the reverse of the field order; bind calls it in this order.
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

  @NonNull
  public static ItemNewDetailsPieTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_details_pie_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDetailsPieTreeBinding bind(@NonNull View rootView) {
    int id;
    // For example, with treeView found and listView absent, id ends as R.id.listView, titleText is
    // not searched, and the throw names listView.
    missingId: {
      id = R.id.treeView;
      DetailTreeListView treeView = ViewBindings.findChildViewById(rootView, id);
      if (treeView == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root to CardView; a root of another type throws ClassCastException here.
      return new ItemNewDetailsPieTreeBinding((CardView) rootView, treeView, listView, titleText);
    }
    // Converts the failed integer id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
