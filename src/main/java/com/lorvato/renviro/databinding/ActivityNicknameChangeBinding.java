/*
 * View binding for the nickname-change screen: a LinearLayout root holding a top bar, a nickname
 * input, a hint text and a submit button. inflate builds R.layout.activity_nickname_change and
 * hands the root to bind, which resolves the four children in order and throws with the first
 * missing id's name.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.quasalor.common.view.TopBarView;

public final class ActivityNicknameChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final AppCompatEditText nicknameEditText;

  @NonNull
  public final AppCompatTextView nicknameHintText;

  @NonNull
  public final Button submitButton;

  public ActivityNicknameChangeBinding(@NonNull LinearLayout rootView, @NonNull TopBarView topBar, @NonNull AppCompatEditText nicknameEditText, @NonNull AppCompatTextView nicknameHintText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.nicknameEditText = nicknameEditText;
    this.nicknameHintText = nicknameHintText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicknameChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicknameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only afterwards, so bind receives
    // the inflated root; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_nickname_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicknameChangeBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the break leave id naming the first view that is missing.
    missingId: {
      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.nicknameEditText;
      AppCompatEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      id = R.id.nicknameHintText;
      AppCompatTextView nicknameHintText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameHintText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the layout's top element must be.
      return new ActivityNicknameChangeBinding((LinearLayout) rootView, topBar, nicknameEditText, nicknameHintText, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if nicknameHintText is missing, id holds R.id.nicknameHintText and submitButton is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
