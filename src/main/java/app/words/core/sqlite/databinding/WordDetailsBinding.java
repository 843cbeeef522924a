package app.words.core.sqlite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * WordDetailsActivity inflates sqlite_activity_word_details itself and passes the views in.
 */
public final class WordDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView example;

  @NonNull
  public final TextView exampleTranslation;

  @NonNull
  public final TextView explain;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final Button next;

  @NonNull
  public final Button previous;

  @NonNull
  public final TextView soundMarkTv;

  @NonNull
  public final TextView structure;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ImageView voice;

  @NonNull
  public final TextView wordTranslation;

  @NonNull
  public final TextView wordTv;

  public WordDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button back,
      @NonNull FrameLayout banner, @NonNull ImageView collect, @NonNull TextView example,
      @NonNull TextView exampleTranslation, @NonNull TextView explain,
      @NonNull LinearLayout linearLayout2, @NonNull TextView meaning, @NonNull Button next,
      @NonNull Button previous, @NonNull TextView soundMarkTv, @NonNull TextView structure,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull View view1,
      @NonNull View view2, @NonNull ImageView voice, @NonNull TextView wordTranslation,
      @NonNull TextView wordTv) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.collect = collect;
    this.example = example;
    this.exampleTranslation = exampleTranslation;
    this.explain = explain;
    this.linearLayout2 = linearLayout2;
    this.meaning = meaning;
    this.next = next;
    this.previous = previous;
    this.soundMarkTv = soundMarkTv;
    this.structure = structure;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.view1 = view1;
    this.view2 = view2;
    this.voice = voice;
    this.wordTranslation = wordTranslation;
    this.wordTv = wordTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
