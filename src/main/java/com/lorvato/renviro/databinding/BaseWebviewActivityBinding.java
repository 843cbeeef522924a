package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorvato.renviro.web.view.GFXSWebView;

/**
 * rootView and toolbar are both ConstraintLayout; only rootView is the binding's root.
 */
public final class BaseWebviewActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Typed as GFXSWebView, so callers get that type here without a cast.
   */
  @NonNull
  public final GFXSWebView webView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView statusText;

  /**
   * Several neighbouring parameters share a type: the two AppCompatTextView texts and the two
   * AppCompatImageView images. Argument order alone decides which field gets which view.
   */
  public BaseWebviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout contentLayout,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull GFXSWebView webView, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatImageView closeImage, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.webView = webView;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.statusText = statusText;
  }

  /**
   * Returns rootView, never toolbar, even though both are ConstraintLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
