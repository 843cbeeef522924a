package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Card holding the analysis text and its content container.
 */
public final class ItemNewDetailsEtymologicalAnalysisBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView analysisText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * contentLayout precedes analysisText in the parameters. Their distinct types make a swap a
   * compile error.
   */
  public ItemNewDetailsEtymologicalAnalysisBinding(@NonNull CardView rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView analysisText) {
    this.rootView = rootView;
    this.analysisText = analysisText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
