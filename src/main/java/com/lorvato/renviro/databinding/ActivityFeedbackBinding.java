package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

  /**
   * feedbackEditText comes before contactLayout here, unlike the field order; callers must follow
   * the parameter order.
   */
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
}
