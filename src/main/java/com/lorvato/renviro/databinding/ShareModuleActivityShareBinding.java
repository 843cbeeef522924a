/*
 * Binds the share_module_activity_share layout, which has a FrameLayout root, to eleven children;
 * one of them is itself a nested ShareCardViewBinding. inflate builds the tree and calls bind.
 * bind looks up each child in order, handing the shareCard view to ShareCardViewBinding.bind
 * before continuing with the rest. The screen's fields and the card's fields are therefore filled
 * in one pass, and a missing view anywhere in either tree aborts construction.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

public final class ShareModuleActivityShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatImageView secondImage;

  /**
   * Not a view but the card's binding; the card's root view is reachable through
   * shareCard.getRoot().
   */
  @NonNull
  public final ShareCardViewBinding shareCard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final AppCompatImageView backgroundImage;

  public ShareModuleActivityShareBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull TextView firstText,
      @NonNull AppCompatImageView secondImage, @NonNull ShareCardViewBinding shareCard,
      @NonNull LinearLayout linearLayout, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
      @NonNull ImageView fifthIcon, @NonNull AppCompatImageView backgroundImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondImage = secondImage;
    this.shareCard = shareCard;
    this.linearLayout = linearLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareModuleActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareModuleActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, because with attach set to true it would
    // return parent and bind would search from the wrong view; addView does the attaching instead.
    View root = inflater.inflate(R.layout.share_module_activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareModuleActivityShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstImage;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondImage;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.shareCard;
      // Looked up as a plain View because its children are bound separately by
      // ShareCardViewBinding, which casts it to FrameLayout.
      View shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }
      // A failure inside the card is thrown by ShareCardViewBinding.bind directly, bypassing this
      // method's block, so the message names the card's missing child (such as the card's
      // seventhText) rather than shareCard. The card is fully bound before linearLayout and the
      // icons are looked up, so a missing card child is reported even if later screen children are
      // also missing.
      ShareCardViewBinding binding_shareCard = ShareCardViewBinding.bind(shareCard);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fifthIcon;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // binding_shareCard, not the raw view, is stored, so callers reach the card's children as
      // shareCard.firstText and so on.
      return new ShareModuleActivityShareBinding((FrameLayout) rootView, firstImage, firstText,
          secondImage, binding_shareCard, linearLayout, firstIcon, secondIcon, thirdIcon,
          fourthIcon, fifthIcon, backgroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
