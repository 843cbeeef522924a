/*
 * Binds the dialog_practice_word_list layout, whose root is a CardView, to typed fields for its
 * title, count, progress bar, word RecyclerView, hint and submit text views. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks the six children up by id and
 * builds the object only if all of them exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

public final class DialogPracticeWordListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView wordList;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView submitText;

  public DialogPracticeWordListBinding(@NonNull CardView rootView,
      @NonNull TextView titleText, @NonNull TextView countText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView wordList, @NonNull TextView hintText, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.countText = countText;
    this.progressBar = progressBar;
    this.wordList = wordList;
    this.hintText = hintText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static DialogPracticeWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPracticeWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the CardView root rather than
    // the parent. Attaching happens by hand on the next lines, and it needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.dialog_practice_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPracticeWordListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order titleText, countText, progressBar, wordList, hintText, submitText.
    // The first null leaves the block with id still set to that view, so a layout lacking both
    // hintText and submitText reports hintText.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wordList;
      RecyclerView wordList = ViewBindings.findChildViewById(rootView, id);
      if (wordList == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new DialogPracticeWordListBinding((CardView) rootView, titleText, countText,
          progressBar, wordList, hintText, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
