/*
 * Binds the views of layout word_list_classification2 so callers get typed references to three
 * image views and a text view under a LinearLayout root. The two-argument inflate inflates the
 * layout detached and repeats the lookups inline. The three-argument inflate inflates, attaches
 * the root to the parent when asked, and then hands off to bind. Every path checks ivFirst,
 * ivSecond, ivTrailing and text in that order and throws a NullPointerException naming the first
 * id it cannot find.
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
import com.lorvato.renviro.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WordListClassification2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields map by lookup order: imageView1 is ivFirst, imageView2 is ivSecond and imageView3 is
   * ivTrailing.
   */
  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatTextView text;

  public WordListClassification2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WordListClassification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Repeats bind's lookups instead of calling it, so a change to the required ids has to be made
    // in both places to keep them consistent.
    View rootView = inflater.inflate(R.layout.word_list_classification2, parent, false);
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view; for example, if ivSecond is absent, the message reports ivSecond even when ivTrailing
    // is also missing.
    missingId: {
      id = R.id.ivFirst;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivTrailing;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new WordListClassification2Binding((LinearLayout) rootView, imageView1, imageView2,
          imageView3, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WordListClassification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after a detached inflate so that bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.word_list_classification2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordListClassification2Binding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first miss, so only one missing id is reported per call even if
    // several are absent.
    missingId: {
      id = R.id.ivFirst;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivTrailing;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WordListClassification2Binding((LinearLayout) rootView, imageView1, imageView2,
          imageView3, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
