/*
 * View binding whose whole layout is a single FrameLayout root with no bound children. inflate
 * builds R.layout.activity_setting_stub, and bind only wraps the given root, so no id lookup can
 * fail.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvato.renviro.R;

public final class ActivitySettingStubBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivitySettingStubBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingStubBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null does not throw, and
    // getRoot would then return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivitySettingStubBinding((FrameLayout) rootView);
  }
}
