/*
 * Binds the dialog_login_select layout: a FrameLayout root with a title, three FrameLayout option
 * containers, two option TextViews and an included sub-layout wrapped in its own
 * ViewLastLoginBinding. The inflate overloads inflate detached, optionally attach and call bind.
 * bind resolves the six direct children, then binds the included layout's root through
 * ViewLastLoginBinding.bind. getRoot is narrowed to return FrameLayout, so callers get the
 * concrete root type without casting.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

/**
 * lastLoginBinding is the included view_last_login ("上次登录" badge); LoginTabLambda maps a login type to phoneSms, phoneOneKey or phonePass.
 */
public final class DialogLoginSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout phoneOneKey;

  @NonNull
  public final FrameLayout phoneSms;

  @NonNull
  public final FrameLayout phonePass;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final ViewLastLoginBinding lastLoginBinding;

  public DialogLoginSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText, @NonNull FrameLayout phoneOneKey, @NonNull FrameLayout phoneSms, @NonNull FrameLayout phonePass, @NonNull TextView firstOptionText, @NonNull TextView secondOptionText, @NonNull ViewLastLoginBinding lastLoginBinding) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.phoneOneKey = phoneOneKey;
    this.phoneSms = phoneSms;
    this.phonePass = phonePass;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.lastLoginBinding = lastLoginBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the dialog's root; a parent, when present,
    // provides layout params and is attached to only on request.
    View root = inflater.inflate(R.layout.dialog_login_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so any break leaves the failing ID for the message; the
    // order is titleText, phoneOneKey, phoneSms, phonePass, firstOptionText, secondOptionText,
    // then the included layout.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.phoneOneKey;
      FrameLayout phoneOneKey = ViewBindings.findChildViewById(rootView, id);
      if (phoneOneKey == null) {
        break missingId;
      }

      id = R.id.phoneSms;
      FrameLayout phoneSms = ViewBindings.findChildViewById(rootView, id);
      if (phoneSms == null) {
        break missingId;
      }

      id = R.id.phonePass;
      FrameLayout phonePass = ViewBindings.findChildViewById(rootView, id);
      if (phonePass == null) {
        break missingId;
      }

      id = R.id.firstOptionText;
      TextView firstOptionText = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionText == null) {
        break missingId;
      }

      id = R.id.secondOptionText;
      TextView secondOptionText = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionText == null) {
        break missingId;
      }

      id = R.id.lastLoginBinding;
      // The included layout is found as a plain View by its include ID; its own children are
      // resolved by ViewLastLoginBinding.bind rather than here.
      View lastLoginBindingRoot = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginBindingRoot == null) {
        break missingId;
      }
      // Exceptions thrown by ViewLastLoginBinding.bind pass straight out of this method without
      // reaching the missing-ID message below.
      ViewLastLoginBinding lastLoginBinding = ViewLastLoginBinding.bind(lastLoginBindingRoot);

      // Reached only after all seven lookups and the nested bind succeed.
      return new DialogLoginSelectBinding((FrameLayout) rootView, titleText, phoneOneKey, phoneSms, phonePass, firstOptionText, secondOptionText, lastLoginBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
