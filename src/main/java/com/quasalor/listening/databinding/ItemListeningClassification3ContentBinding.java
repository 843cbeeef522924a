package com.quasalor.listening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Provides direct access to all the views for the {@code ItemListeningClassification3Content}
 * layout.
 */
public final class ItemListeningClassification3ContentBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Holds a label and value text-view pair plus the root. Nothing is validated here.
   */
  public ItemListeningClassification3ContentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText) {
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /**
   * Returns the same rootLayout on every call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
