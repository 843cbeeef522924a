/*
 * Binds a LinearLayout block that holds a word text, a phonetic text, a tvInfinitive text, a
 * SoundMarkView and a MeaningsView. bind is the only factory, so the block must already be
 * inflated before it is bound. bind either returns all five views typed or throws a
 * NullPointerException naming the first missing id.
 */
package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.lorvato.renviro.view.SoundMarkView;
import com.lorvato.renviro.view.meaning.MeaningsView;

public final class IncludeDetailsBaseInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MeaningsView meaningsView;

  @NonNull
  public final TextView phoneticText;

  @NonNull
  public final TextView tvInfinitive;

  @NonNull
  public final SoundMarkView soundMarkView;

  @NonNull
  public final AppCompatTextView wordText;

  /**
   * Parameters run meaningsView, soundMarkView, wordText, phoneticText, tvInfinitive, which
   * matches bind's lookup order rather than the field order.
   */
  public IncludeDetailsBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MeaningsView meaningsView, @NonNull SoundMarkView soundMarkView,
      @NonNull AppCompatTextView wordText, @NonNull TextView phoneticText,
      @NonNull TextView tvInfinitive) {
    this.rootView = rootView;
    this.meaningsView = meaningsView;
    this.phoneticText = phoneticText;
    this.tvInfinitive = tvInfinitive;
    this.soundMarkView = soundMarkView;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor order and stop at the first null, leaving id naming that view.
    // For example, id is R.id.wordText when meaningsView and soundMarkView were found but wordText
    // was not.
    missingId: {
      id = R.id.meaningsView;
      MeaningsView meaningsView = ViewBindings.findChildViewById(rootView, id);
      if (meaningsView == null) {
        break missingId;
      }

      id = R.id.soundMarkView;
      SoundMarkView soundMarkView = ViewBindings.findChildViewById(rootView, id);
      if (soundMarkView == null) {
        break missingId;
      }

      id = R.id.wordText;
      AppCompatTextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      id = R.id.phoneticText;
      TextView phoneticText = ViewBindings.findChildViewById(rootView, id);
      if (phoneticText == null) {
        break missingId;
      }

      id = R.id.tvInfinitive;
      TextView tvInfinitive = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinitive == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout. The child lookups never
      // check the root's type, so a wrong root fails only here.
      return new IncludeDetailsBaseInfoBinding((LinearLayout) rootView, meaningsView, soundMarkView,
          wordText, phoneticText, tvInfinitive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
