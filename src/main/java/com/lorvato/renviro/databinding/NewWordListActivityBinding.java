/*
 * Ties the new_word_list_activity layout to typed references: inflate builds the view tree, bind
 * finds each required child under the root by id, and the constructor stores the results in final
 * fields. The one-argument inflate delegates to the three-argument one, which always ends in bind.
 * Every instance built through these factories therefore has all eight children present and a
 * CoordinatorLayout root. A missing child stops construction with an exception naming its
 * resource.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.common.view.ErrorOrEmptyView;
import com.quasalor.common.view.TopBarView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvato.renviro.R;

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

  /**
   * Stores the views as given without looking anything up; only bind guarantees that they came
   * from the layout.
   */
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

  @NonNull
  public static NewWordListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWordListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. With true, the inflater would
    // return parent instead of the new root, and bind would then search the wrong view. The parent
    // is still passed so the root's layout parameters are generated for it, and addView attaches
    // the root afterwards.
    View root = inflater.inflate(R.layout.new_word_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWordListActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id that
    // was being looked up, which the code after the block reports.
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorOrEmptyView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.shapeImage;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.firstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new NewWordListActivityBinding((CoordinatorLayout) rootView, errorView, shapeImage,
          recyclerView, topBar, firstText, secondText, thirdText, fourthText);
    }
    // Example: if errorView is found but shapeImage is not, the break leaves id equal to
    // R.id.shapeImage, so the message carries that entry's full resource name. Lookups after the
    // first missing one are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
