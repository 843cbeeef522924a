package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lorvato.renviro.view.SoundMarkView;
import com.lorvato.renviro.view.meaning.MeaningsView;

/**
 * Word header views: the word, its phonetic text, the sound mark and the meanings.
 */
public final class IncludeDetailsBaseInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MeaningsView meaningsView;

  @NonNull
  public final TextView phoneticText;

  @NonNull
  public final SoundMarkView soundMarkView;

  @NonNull
  public final AppCompatTextView wordText;

  /**
   * wordText is an AppCompatTextView and so also a TextView. Passing it as phoneticText compiles;
   * the reverse does not.
   */
  public IncludeDetailsBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MeaningsView meaningsView, @NonNull SoundMarkView soundMarkView,
      @NonNull AppCompatTextView wordText, @NonNull TextView phoneticText) {
    this.rootView = rootView;
    this.meaningsView = meaningsView;
    this.phoneticText = phoneticText;
    this.soundMarkView = soundMarkView;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
