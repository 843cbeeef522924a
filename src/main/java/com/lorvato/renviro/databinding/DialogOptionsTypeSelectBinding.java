/*
 * Binds the dialog_options_type_select layout: a ConstraintLayout root with three CardView
 * options, a title, a subtitle and five plain View dividers. The inflate overloads inflate
 * detached, optionally add the root to a parent and pass it to bind. bind resolves all ten
 * children in a fixed order and either builds the binding or throws with the resource name of the
 * first ID it could not find.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

public final class DialogOptionsTypeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView firstOptionCard;

  @NonNull
  public final CardView secondOptionCard;

  @NonNull
  public final CardView thirdOptionCard;

  /**
   * Dividers are typed as plain View, so any view class under these IDs is accepted without a cast
   * failure.
   */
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

  @NonNull
  public static DialogOptionsTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionsTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; parent, if given, only
    // contributes layout params unless attachToParent adds it.
    View root = inflater.inflate(R.layout.dialog_options_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order interleaves types: the three cards, firstDivider, titleText, subtitleText, then
    // secondDivider through fifthDivider. id is assigned before each search, so a break leaves the
    // failing ID behind.
    missingId: {
      id = R.id.firstOptionCard;
      // A view found under this ID but not a CardView fails the generic cast on assignment with
      // ClassCastException, not with the missing-view message.
      CardView firstOptionCard = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionCard == null) {
        break missingId;
      }

      id = R.id.secondOptionCard;
      CardView secondOptionCard = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionCard == null) {
        break missingId;
      }

      id = R.id.thirdOptionCard;
      CardView thirdOptionCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionCard == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.thirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.fourthDivider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = R.id.fifthDivider;
      View fifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifthDivider == null) {
        break missingId;
      }

      // Reached once all ten lookups succeed; the constructor takes the views in the same order
      // they were searched.
      return new DialogOptionsTypeSelectBinding((ConstraintLayout) rootView, firstOptionCard,
          secondOptionCard, thirdOptionCard, firstDivider, titleText, subtitleText, secondDivider,
          thirdDivider, fourthDivider, fifthDivider);
    }
    // Only a break reaches this point. For example, with every card, title and divider found
    // except fourthDivider, id still equals R.id.fourthDivider and its resource name goes into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
