/*
 * Binds the play list dialog layout, a ConstraintLayout holding a handle view, a RecyclerView and
 * a footer view. inflate creates the tree and bind looks the three children up in that order,
 * stopping at the first missing one with a NullPointerException naming it.
 */
package com.quasalor.listening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.listening.R;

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
  public final RecyclerView recyclerView;

  @NonNull
  public final View footerView;

  public DialogPlayListBinding(@NonNull ConstraintLayout rootView, @NonNull View handleView,
      @NonNull RecyclerView recyclerView, @NonNull View footerView) {
    this.rootView = rootView;
    this.handleView = handleView;
    this.recyclerView = recyclerView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; attaching to parent, if asked,
    // happens separately.
    View root = inflater.inflate(R.layout.dialog_play_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the thrown message names the missing view.
    int id;
    missingId: {
      id = R.id.handleView;
      View handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new DialogPlayListBinding((ConstraintLayout) rootView, handleView, recyclerView,
          footerView);
    }
    // For instance, a missing footerView leaves id at R.id.footerView after handleView and
    // recyclerView were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
