/*
 * Wraps a share-card view tree whose root is a FrameLayout, exposing two images and seven text
 * views. Only bind is offered, and it expects an already inflated tree.
 * ShareModuleActivityShareBinding.bind calls it on the shareCard child it finds, so this binding
 * is reached as a nested part of that screen. A missing child, or a root that is not a
 * FrameLayout, makes bind throw.
 */
package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

public final class ShareCardViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final ImageView secondImage;

  /**
   * thirdText, sixthText and seventhText are typed as plain TextView while the other texts are
   * AppCompatTextView; the lookup for each must match the widget class used in the layout.
   */
  @NonNull
  public final TextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  public ShareCardViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstImage,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull ImageView secondImage, @NonNull TextView thirdText,
      @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView fifthText,
      @NonNull TextView sixthText, @NonNull TextView seventhText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.secondImage = secondImage;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView here is the card's own root, so lookups search only inside the card and not the
   * screen that contains it.
   */
  @NonNull
  public static ShareCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.firstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Lookups alternate between images and texts in field order. For example, with both
      // secondImage and thirdText absent, the message names secondImage because it is checked
      // first.
      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.seventhText;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // The cast succeeds only for a FrameLayout root; the nine children are passed in constructor
      // order.
      return new ShareCardViewBinding((FrameLayout) rootView, firstImage, firstText, secondText,
          secondImage, thirdText, fourthText, fifthText, sixthText, seventhText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
