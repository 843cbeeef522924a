/*
 * View binding for the feedback form: a root ConstraintLayout with a feedback input, a contact
 * section, a top bar and a submit text. Unlike the other bindings here, it has only a parentless
 * inflate, and bind checks all four views together instead of one at a time.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.TopBarView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final AppCompatEditText feedbackEditText;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final TopBarView topBar;

  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText feedbackEditText, @NonNull LinearLayout contactLayout,
      @NonNull TopBarView topBar, @NonNull AppCompatTextView submitText) {
    this.rootView = rootView;
    this.feedbackEditText = feedbackEditText;
    this.contactLayout = contactLayout;
    this.topBar = topBar;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The feedback page's views, for the older feedback page (module/main/setting/FeedbackActivity). */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_feedback, null, false));
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // All four lookups run before any check, and these ids use snake_case names such as
    // feedback_edit_text rather than the field names.
    AppCompatEditText feedbackEditText = ViewBindings.findChildViewById(rootView, R.id.feedback_edit_text);
    LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, R.id.contact_layout);
    TopBarView topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
    AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, R.id.submit_text);
    if (feedbackEditText == null || contactLayout == null || topBar == null || submitText == null) {
      // The message names only the layout, not which view was missing, so a failure means checking
      // each of the four ids by hand.
      throw new NullPointerException("Missing required view in activity_feedback");
    }
    // Arguments go in the order edit text, contact layout, top bar, submit text, matching the
    // constructor rather than the field declarations.
    return new ActivityFeedbackBinding((ConstraintLayout) rootView, feedbackEditText, contactLayout, topBar, submitText);
  }
}
