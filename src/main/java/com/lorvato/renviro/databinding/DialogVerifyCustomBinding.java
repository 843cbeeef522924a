/*
 * Implements ViewBinding with nothing but getRoot, which returns null; it declares no views or
 * factories.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogVerifyCustomBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
