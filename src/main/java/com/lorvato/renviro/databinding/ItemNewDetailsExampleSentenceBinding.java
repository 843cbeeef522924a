package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Card with two lists and three text views, all set once.
 */
public final class ItemNewDetailsExampleSentenceBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView contentLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * contentLayout and firstList are both RecyclerViews and the three texts share a type. Swapping
   * any pair compiles and binds the wrong view.
   */
  public ItemNewDetailsExampleSentenceBinding(@NonNull CardView rootView,
      @NonNull RecyclerView contentLayout, @NonNull LinearLayout firstLayout,
      @NonNull RecyclerView firstList, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstLayout = firstLayout;
    this.firstList = firstList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
