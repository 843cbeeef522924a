/*
 * Implements ViewBinding without holding any views and without inflate or bind methods.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogMeaningBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
