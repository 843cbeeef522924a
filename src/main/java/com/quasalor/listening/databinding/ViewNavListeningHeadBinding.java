package com.quasalor.listening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the {@code ViewNavListeningHead} layout; it holds no views and has no root.
 */
public final class ViewNavListeningHeadBinding implements ViewBinding {
  /**
   * Every call yields null, so callers must check the result before using it as a View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
