/*
 * Binds the fragment_report_unrecorded_words layout: a ConstraintLayout root with a top bar and a
 * message text. inflate builds the view tree and passes its root to bind. bind finds each child by
 * id and throws with the missing id's resource name, or stores the views in the fields for
 * callers.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.quasalor.common.view.TopBarView;

public final class FragmentReportUnrecordedWordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final TopBarView topBar;

  public FragmentReportUnrecordedWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarView topBar, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    // rootLayout is the same object as rootView; both fields name the root ConstraintLayout.
    this.rootLayout = rootView;
    this.messageText = messageText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportUnrecordedWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters. The view is
    // added afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_report_unrecorded_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportUnrecordedWordsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so a break leaves it naming the first child not
    // found. For example, with topBar present and messageText absent, the exception names
    // messageText.
    missingId: {
      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new FragmentReportUnrecordedWordsBinding((ConstraintLayout) rootView, topBar,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
