/*
 * Binds the views of layout word_list_classification1 so callers get typed references to two image
 * views and a text view under a LinearLayout root. There are three ways in. The two-argument
 * inflate inflates the layout detached and looks up the children itself. The three-argument
 * inflate inflates, optionally attaches the root to the parent, and then calls bind. bind looks up
 * ivSecond, ivTrailing and text in that order, and the first one that is missing raises a
 * NullPointerException naming that resource.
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

public final class WordListClassification1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the child with id ivSecond, and imageView2 holds ivTrailing; the field numbers follow
   * lookup order, not the view ids.
   */
  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatTextView text;

  public WordListClassification1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WordListClassification1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent while leaving it detached.
    View rootView = inflater.inflate(R.layout.word_list_classification1, parent, false);
    int id;
    // Each break leaves id set to the lookup that just failed, so the exception below names
    // exactly that view; for example, a layout lacking ivTrailing passes the first check and
    // breaks on the second with id still R.id.ivTrailing.
    missingId: {
      id = R.id.ivSecond;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivTrailing;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WordListClassification1Binding((LinearLayout) rootView, imageView1, imageView2,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WordListClassification1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the layout's own root view, which
    // bind needs; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.word_list_classification1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordListClassification1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSecond;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivTrailing;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WordListClassification1Binding((LinearLayout) rootView, imageView1, imageView2,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
