package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogOptionsTypeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView firstOptionCard;

  @NonNull
  public final CardView secondOptionCard;

  @NonNull
  public final CardView thirdOptionCard;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final View fifthDivider;

  /**
   * The three option cards share CardView, and the five dividers share View, so any reordering
   * within either group still compiles. Ordinals in the names follow parameter order, and
   * titleText and subtitleText sit between the first and second dividers.
   */
  public DialogOptionsTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView firstOptionCard, @NonNull CardView secondOptionCard,
      @NonNull CardView thirdOptionCard, @NonNull View firstDivider, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull View fourthDivider, @NonNull View fifthDivider) {
    this.rootView = rootView;
    this.firstOptionCard = firstOptionCard;
    this.secondOptionCard = secondOptionCard;
    this.thirdOptionCard = thirdOptionCard;
    this.firstDivider = firstDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
