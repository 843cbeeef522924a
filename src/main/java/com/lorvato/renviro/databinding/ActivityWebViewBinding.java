package com.lorvato.renviro.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Final fields, each set once in the constructor from its matching argument.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView hintText;

  /**
   * rootView and contentLayout are both LinearLayout, as are backImage and closeImage with each
   * other, so swapped arguments in either pair still compile.
   */
  public ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull AppCompatTextView titleText, @NonNull WebView webView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView closeImage,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.webView = webView;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.hintText = hintText;
  }

  /**
   * Returns rootView, which is a different LinearLayout from contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
