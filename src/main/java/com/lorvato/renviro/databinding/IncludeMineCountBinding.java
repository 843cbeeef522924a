/*
 * Binds a LinearLayout block with three count text views. bind, the only factory, finds the three
 * children in order and returns them typed, or throws a NullPointerException naming the first one
 * missing.
 */
package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

public final class IncludeMineCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvFirstCountText;

  @NonNull
  public final AppCompatTextView tvSecondCountText;

  @NonNull
  public final AppCompatTextView tvThirdCountText;

  public IncludeMineCountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvFirstCountText, @NonNull AppCompatTextView tvSecondCountText,
      @NonNull AppCompatTextView tvThirdCountText) {
    this.rootView = rootView;
    this.tvFirstCountText = tvFirstCountText;
    this.tvSecondCountText = tvSecondCountText;
    this.tvThirdCountText = tvThirdCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineCountBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the throw after the block can name it. For example, with the
    // first and second counts present but tvThirdCountText absent, the message names
    // tvThirdCountText.
    missingId: {
      id = R.id.tvFirstCountText;
      AppCompatTextView tvFirstCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCountText == null) {
        break missingId;
      }

      id = R.id.tvSecondCountText;
      AppCompatTextView tvSecondCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCountText == null) {
        break missingId;
      }

      id = R.id.tvThirdCountText;
      AppCompatTextView tvThirdCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdCountText == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of another type throws ClassCastException, but
      // only after all three lookups succeed.
      return new IncludeMineCountBinding((LinearLayout) rootView, tvFirstCountText, tvSecondCountText,
          tvThirdCountText);
    }
    // getResourceName gives the readable name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
