/*
 * Binds a shared book row: a ConstraintLayout root with book name, subtitle, cover, author, count,
 * tag and date views. It offers only bind, not inflate. ItemAddedBookListBinding and
 * ItemBookListBinding find this row inside their own layouts and pass it here, so a change to the
 * required ids affects both. bind throws with the first missing id instead of returning a partial
 * binding.
 */
package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvato.renviro.R;

public final class IncludeBookListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppCompatTextView bookNameText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView tagText;

  /**
   * Argument order (name, subtitle, cover, author, count, tag, date) differs from field order;
   * bind calls it in this order.
   */
  public IncludeBookListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookNameText, @NonNull AppCompatTextView subtitleText,
      @NonNull ShapeableImageView coverImage, @NonNull TextView authorText,
      @NonNull TextView countText, @NonNull AppCompatTextView tagText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.coverImage = coverImage;
    this.countText = countText;
    this.dateText = dateText;
    this.bookNameText = bookNameText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBookListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.bookNameText;
      AppCompatTextView bookNameText = ViewBindings.findChildViewById(rootView, id);
      if (bookNameText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // footer must exist for bind to succeed, yet no field exposes it, so callers reach it only
      // through rootView.
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tagText;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Reached only after all eight lookups, footer included, return views. The root must be a
      // ConstraintLayout or the cast throws.
      return new IncludeBookListItemBinding((ConstraintLayout) rootView, bookNameText,
          subtitleText, coverImage, authorText, countText, tagText, dateText);
    }
    // For example, a row lacking tagText passes the first six lookups and breaks with id equal to
    // R.id.tagText, so the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
