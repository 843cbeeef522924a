/*
 * Binds a CardView section with three RecyclerViews, a LinearLayout and six text views. Here
 * contentLayout is a RecyclerView, unlike the LinearLayout of the same name in
 * ItemNewDetailsEtymologicalAnalysisBinding. inflate builds the layout and calls bind. bind
 * resolves ten children in a fixed order and throws on the first one missing; afterwards the
 * fields give typed access to each view.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

public final class ItemNewDetailsExampleSentenceBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Despite its name this is a RecyclerView, so its items come from an adapter and layout manager
   * rather than from child views added directly.
   */
  @NonNull
  public final RecyclerView contentLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final AppCompatTextView sourceText;

  @NonNull
  public final AppCompatTextView translationText;

  @NonNull
  public final AppCompatTextView sentenceText;

  /**
   * Eleven parameters: rootView, then the ten children in bind's lookup order. Six share the
   * AppCompatTextView type, so swapped arguments still compile.
   */
  public ItemNewDetailsExampleSentenceBinding(@NonNull CardView rootView,
      @NonNull RecyclerView contentLayout, @NonNull LinearLayout firstLayout,
      @NonNull RecyclerView firstList, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull RecyclerView secondList, @NonNull AppCompatTextView sourceText,
      @NonNull AppCompatTextView translationText, @NonNull AppCompatTextView sentenceText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstLayout = firstLayout;
    this.firstList = firstList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.secondList = secondList;
    this.sourceText = sourceText;
    this.translationText = translationText;
    this.sentenceText = sentenceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDetailsExampleSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The root is added to it afterwards only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_details_example_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDetailsExampleSentenceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. For example, if firstList is found but firstText is
    // not, the break leaves id equal to R.id.firstText and the remaining six lookups are skipped.
    missingId: {
      id = R.id.contentLayout;
      // Typed lookup: a view with this id that is not a RecyclerView throws ClassCastException on
      // assignment instead of causing a break.
      RecyclerView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.firstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.sourceText;
      AppCompatTextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.translationText;
      AppCompatTextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      id = R.id.sentenceText;
      AppCompatTextView sentenceText = ViewBindings.findChildViewById(rootView, id);
      if (sentenceText == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeed; the root itself must be a CardView.
      return new ItemNewDetailsExampleSentenceBinding((CardView) rootView, contentLayout,
          firstLayout, firstList, firstText, secondText, thirdText, secondList, sourceText,
          translationText, sentenceText);
    }
    // The message gives only the first missing id's resource name, so fixing one missing view can
    // reveal the next one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
