package app.renviro.module.plan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * WordInfoFragment inflates word_info_layout itself and passes the views in.
 */
public final class WordInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
  public final TextView wordTranslation;

  public WordInfoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView example,
      @NonNull TextView exampleTranslation, @NonNull TextView explain,
      @NonNull LinearLayout linearLayout2, @NonNull TextView meaning, @NonNull TextView structure,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull View view1,
      @NonNull View view2, @NonNull TextView wordTranslation) {
    this.rootView = rootView;
    this.example = example;
    this.exampleTranslation = exampleTranslation;
    this.explain = explain;
    this.linearLayout2 = linearLayout2;
    this.meaning = meaning;
    this.structure = structure;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.view1 = view1;
    this.view2 = view2;
    this.wordTranslation = wordTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
