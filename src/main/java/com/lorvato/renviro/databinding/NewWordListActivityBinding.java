package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.ErrorOrEmptyView;
import com.quasalor.common.view.TopBarView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds one final reference per bound view, so the set of views is fixed once the binding is
 * built.
 */
public final class NewWordListActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ErrorOrEmptyView errorView;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  public NewWordListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ErrorOrEmptyView errorView, @NonNull ShapeableImageView shapeImage,
      @NonNull RecyclerView recyclerView, @NonNull TopBarView topBar,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.shapeImage = shapeImage;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
