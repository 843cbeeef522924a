/*
 * Binds the activity_vip_open_sheet layout: a ConstraintLayout root with an icon, a frame
 * container, a linear content area, a circular progress indicator, a RecyclerView list and three
 * text views. Inflation goes through the two inflate overloads into bind. bind resolves all eight
 * children in declaration order and builds the instance only when each is present. Fields are
 * final and set once in the constructor, so the binding stays tied to the view tree it was created
 * from.
 */
package com.lorvato.renviro.databinding;

import com.lorvato.renviro.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityVipOpenSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView actionText;

  public ActivityVipOpenSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout contentLayout, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RecyclerView itemList, @NonNull AppCompatTextView titleText,
      @NonNull TextView messageText, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.itemList = itemList;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipOpenSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipOpenSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so this returns the layout's own root, with parent used only
    // to derive layout params; adding it to the parent is a separate, optional step.
    View root = inflater.inflate(R.layout.activity_vip_open_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipOpenSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from iconImage to actionText, and id is overwritten before each search, so on a
    // break it still holds the ID that failed. If the first seven are found but actionText is
    // missing, the thrown message names actionText.
    missingId: {
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.itemList;
      // ViewBindings.findChildViewById searches the root's descendants and returns null on no
      // match, which is why each result is tested before use.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails with
      // ClassCastException rather than the missing-ID error.
      return new ActivityVipOpenSheetBinding((ConstraintLayout) rootView, iconImage, frameContainer, contentLayout,
          progressIndicator, itemList, titleText, messageText, actionText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception is
    // readable; this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
