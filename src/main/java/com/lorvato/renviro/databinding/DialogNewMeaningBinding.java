/*
 * Binds the dialog_new_meaning layout, whose root is a CardView containing an icon, a linear
 * content area, a RecyclerView, a title and a ViewPager2. Only the three-argument inflate exists;
 * it inflates detached, attaches to the parent when asked, and calls bind. bind resolves the five
 * children in order and throws naming the first missing one.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvato.renviro.R;

public final class DialogNewMeaningBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView meaningList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  public DialogNewMeaningBinding(@NonNull CardView rootView, @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView meaningList,
      @NonNull AppCompatTextView titleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.meaningList = meaningList;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the CardView root, which the cast in bind
    // depends on; with true it would return the parent.
    View root = inflater.inflate(R.layout.dialog_new_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewMeaningBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the search, so the ID reported after a break is always
    // the one that failed. If only viewPager is absent, the four earlier lookups succeed and the
    // message names viewPager.
    missingId: {
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.meaningList;
      RecyclerView meaningList = ViewBindings.findChildViewById(rootView, id);
      if (meaningList == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five views exist; rootView is cast to CardView, so a layout with another root type
      // throws ClassCastException.
      return new DialogNewMeaningBinding((CardView) rootView, iconImage, contentLayout, meaningList,
          titleText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
