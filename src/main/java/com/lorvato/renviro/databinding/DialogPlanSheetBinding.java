/*
 * Holds typed references to the dialog_plan_sheet layout: a ConstraintLayout root plus fourteen
 * children, namely a button, two text views, eight RightArrowIconLabel rows, a divider and two
 * WheelView pickers. Both inflate overloads create the view tree and end in bind, and a caller
 * holding an already inflated root can call bind directly. bind looks every child up by id in a
 * fixed order and returns a binding only when all were found; otherwise it throws at the first
 * absent one. Fields are final and set once in the constructor, so a binding never changes which
 * views it points to.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.quasalor.common.view.RightArrowIconLabel;
import com.zyyoona7.wheel.WheelView;

public final class DialogPlanSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RightArrowIconLabel labelOne;

  @NonNull
  public final RightArrowIconLabel labelTwo;

  @NonNull
  public final RightArrowIconLabel labelThree;

  @NonNull
  public final RightArrowIconLabel labelFour;

  @NonNull
  public final RightArrowIconLabel labelFive;

  @NonNull
  public final RightArrowIconLabel labelSix;

  @NonNull
  public final RightArrowIconLabel labelSeven;

  @NonNull
  public final RightArrowIconLabel labelEight;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final WheelView wheelStart;

  @NonNull
  public final WheelView wheelEnd;

  public DialogPlanSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatTextView titleText,
      @NonNull RightArrowIconLabel labelOne, @NonNull RightArrowIconLabel labelTwo,
      @NonNull RightArrowIconLabel labelThree, @NonNull RightArrowIconLabel labelFour,
      @NonNull RightArrowIconLabel labelFive, @NonNull RightArrowIconLabel labelSix,
      @NonNull RightArrowIconLabel labelSeven, @NonNull RightArrowIconLabel labelEight,
      @NonNull AppCompatTextView subtitleText, @NonNull View divider,
      @NonNull WheelView wheelStart, @NonNull WheelView wheelEnd) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.wheelStart = wheelStart;
    this.wheelEnd = wheelEnd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching, so the layout root gets no layout params
   * generated from a parent and stays detached.
   */
  @NonNull
  public static DialogPlanSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false makes inflate return the layout root itself
    // rather than the parent, which is the view bind expects. The parent is still passed so that
    // the root receives layout params generated by it.
    View root = inflater.inflate(R.layout.dialog_plan_sheet, parent, false);
    // Attaching is done by hand, so a true flag with a null parent throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanSheetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    // Each step stores the id before its lookup and leaves the block on null. If both labelThree
    // and wheelEnd are missing, the lookups stop at labelThree and only that id is reported.
    missingId: {
      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.labelOne;
      RightArrowIconLabel labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      RightArrowIconLabel labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      RightArrowIconLabel labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      RightArrowIconLabel labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      RightArrowIconLabel labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSix;
      RightArrowIconLabel labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.labelSeven;
      RightArrowIconLabel labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.labelEight;
      RightArrowIconLabel labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.wheelStart;
      WheelView wheelStart = ViewBindings.findChildViewById(rootView, id);
      if (wheelStart == null) {
        break missingId;
      }

      id = R.id.wheelEnd;
      WheelView wheelEnd = ViewBindings.findChildViewById(rootView, id);
      if (wheelEnd == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and fails with ClassCastException otherwise.
      return new DialogPlanSheetBinding((ConstraintLayout) rootView, confirmButton, titleText,
          labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight,
          subtitleText, divider, wheelStart, wheelEnd);
    }
    // getResourceName turns the failing int id into its package:type/entry text, so the message
    // names the view as the layout declares it instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
