/*
 * Binds the fragment_new_details layout: a ConstraintLayout root holding a FrameLayout, a title,
 * an included layout bound as IncludeDetailsBaseInfoBinding, three image buttons, a RecyclerView
 * and a progress bar. inflate produces the root, and bind resolves each child by id, binding the
 * include through its own bind before moving on to the buttons. Any missing view ends in an
 * exception, and then no binding is returned.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

public final class FragmentNewDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  /**
   * Holds a nested binding for the included layout, not a view; its root is the view found under
   * R.id.baseInfoBinding.
   */
  @NonNull
  public final IncludeDetailsBaseInfoBinding baseInfoBinding;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final RecyclerView recyclerView;

  /** Over the next text of the bottom bar, while the older details page waits for the next word. */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Takes the views already resolved. Three AppCompatImageButton parameters sit side by side, so
   * swapping them compiles and leaves each field pointing at another button.
   */
  public FragmentNewDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TextView titleText,
      @NonNull IncludeDetailsBaseInfoBinding baseInfoBinding,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton shareButton,
      @NonNull AppCompatImageButton favoriteButton, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.baseInfoBinding = baseInfoBinding;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.favoriteButton = favoriteButton;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the ConstraintLayout root that bind
    // casts. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_new_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The include is looked up and bound third, after contentFrame and titleText. If its root is
      // missing, the message names baseInfoBinding. Any exception from
      // IncludeDetailsBaseInfoBinding.bind passes through, since nothing here catches it.
      id = R.id.baseInfoBinding;
      View baseInfoBinding = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoBinding == null) {
        break missingId;
      }
      IncludeDetailsBaseInfoBinding binding_baseInfoBinding =
          IncludeDetailsBaseInfoBinding.bind(baseInfoBinding);

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      AppCompatImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All eight lookups passed; the cast needs the layout root to be a ConstraintLayout.
      return new FragmentNewDetailsBinding((ConstraintLayout) rootView, contentFrame, titleText,
          binding_baseInfoBinding, backButton, shareButton, favoriteButton, recyclerView, progressBar);
    }
    // Reports only the first missing id in lookup order. For example, with both shareButton and
    // progressBar absent, the message names shareButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
