package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogBuyBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  /**
   * titleText and priceText share the TextView type, so argument order alone decides which field
   * gets which view.
   */
  public DialogBuyBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
