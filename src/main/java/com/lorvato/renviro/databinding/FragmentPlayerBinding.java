/*
 * Holds typed references to the views of a player layout: a LinearLayout root with a cover image,
 * title, time and duration texts, a lyrics text, play and next buttons, a progress bar and a list.
 * It has no inflate or bind method, so an instance exists only when a caller builds it from views
 * it already holds.
 */
package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView lyricsText;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in a different order from the fields (durationText before coverImage, listView
   * after progressBar). Two ImageViews and four TextViews share types, so a swapped argument still
   * compiles.
   */
  public FragmentPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView durationText,
      @NonNull ImageView coverImage, @NonNull ImageView nextButton, @NonNull TextView lyricsText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView listView,
      @NonNull TextView timeText, @NonNull ImageView playButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.listView = listView;
    this.lyricsText = lyricsText;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
