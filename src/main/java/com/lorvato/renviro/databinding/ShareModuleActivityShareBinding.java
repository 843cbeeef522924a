package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final view references plus a nested ShareCardViewBinding; none can be replaced after
 * construction.
 */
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
   * A binding, not a View; use shareCard.getRoot() for the card's top view and its fields for its
   * children.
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

  /**
   * No null check runs; shareCard must already be built before this constructor is called.
   */
  public ShareModuleActivityShareBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull TextView firstText,
      @NonNull AppCompatImageView secondImage, @NonNull ShareCardViewBinding shareCard,
      @NonNull LinearLayout linearLayout, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
      @NonNull ImageView fifthIcon) {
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
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
