package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root ConstraintLayout and one RecyclerView, both final and set only by the
 * constructor.
 */
public final class DialogDetailsModulesOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView modulesList;

  public DialogDetailsModulesOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView modulesList) {
    this.rootView = rootView;
    this.modulesList = modulesList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
