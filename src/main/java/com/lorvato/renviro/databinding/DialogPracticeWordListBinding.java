package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a CardView, so rootView, not getRoot, gives typed access to the card.
 */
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

  /**
   * Keeps each argument as passed; a null is not rejected at runtime.
   */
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
}
