package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.TopBarView;

public final class FragmentReportUnrecordedWordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final TopBarView topBar;

  /**
   * The top bar comes before the message text here, unlike the field order. Their distinct types
   * make a swap a compile error.
   */
  public FragmentReportUnrecordedWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarView topBar, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
