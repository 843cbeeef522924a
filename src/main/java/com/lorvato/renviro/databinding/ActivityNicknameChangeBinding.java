package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.TopBarView;

public final class ActivityNicknameChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText nicknameEditText;

  @NonNull
  public final AppCompatTextView nicknameHintText;

  @NonNull
  public final TopBarView topBar;

  /**
   * Arguments are stored exactly as given; getRoot returns this same rootView.
   */
  public ActivityNicknameChangeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText nicknameEditText, @NonNull AppCompatTextView nicknameHintText,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.nicknameEditText = nicknameEditText;
    this.nicknameHintText = nicknameHintText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
