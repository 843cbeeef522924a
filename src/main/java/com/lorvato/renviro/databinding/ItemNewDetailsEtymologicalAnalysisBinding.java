/*
 * Binds a CardView section holding a LinearLayout content container and an analysis text. inflate
 * builds it and calls bind. bind resolves both children and returns the binding, or throws a
 * NullPointerException naming the first child not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

public final class ItemNewDetailsEtymologicalAnalysisBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView analysisText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Takes contentLayout before analysisText, the reverse of the field order, to match bind's
   * lookups.
   */
  public ItemNewDetailsEtymologicalAnalysisBinding(@NonNull CardView rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView analysisText) {
    this.rootView = rootView;
    this.analysisText = analysisText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDetailsEtymologicalAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_details_etymological_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDetailsEtymologicalAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups. If contentLayout is missing, id stays R.id.contentLayout and analysisText is
    // never searched; if only analysisText is missing, id names it.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.analysisText;
      AppCompatTextView analysisText = ViewBindings.findChildViewById(rootView, id);
      if (analysisText == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout's top element must be a CardView.
      return new ItemNewDetailsEtymologicalAnalysisBinding((CardView) rootView, contentLayout,
          analysisText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
