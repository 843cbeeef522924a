/*
 * Binds the welcome_module_activity_splash layout, which exposes only its ConstraintLayout root
 * and no children. inflate builds the tree and calls bind, which just checks for null and wraps
 * the root.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvato.renviro.R;

public final class WelcomeModuleActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WelcomeModuleActivitySplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeModuleActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeModuleActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached by the inflater so that bind receives the root itself, not parent.
    View root = inflater.inflate(R.layout.welcome_module_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeModuleActivitySplashBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only failure besides the
    // ConstraintLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WelcomeModuleActivitySplashBinding((ConstraintLayout) rootView);
  }
}
