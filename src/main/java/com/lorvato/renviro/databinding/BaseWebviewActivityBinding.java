/*
 * Binds the base_webview_activity layout: a ConstraintLayout root containing a frame container, a
 * content area, a linear progress indicator, a toolbar with title and subtitle, a GFXSWebView,
 * back and close images, a status text and an error container. Callers go through inflate, which
 * attaches to a parent only on request, then bind, which resolves all eleven children and builds
 * the binding. Construction is all-or-nothing: either every field is set to a found view or an
 * exception names the first missing ID.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorvato.renviro.R;
import com.lorvato.renviro.web.view.GFXSWebView;

public final class BaseWebviewActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * toolbar is a ConstraintLayout found by ID inside the root, separate from the root
   * ConstraintLayout itself.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final GFXSWebView webView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout llError;

  public BaseWebviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout contentLayout,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull GFXSWebView webView, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatImageView closeImage, @NonNull TextView statusText, @NonNull LinearLayout llError) {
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
    this.llError = llError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the layout root; the parent, if any, only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.base_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWebviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup and left untouched on break, so the code after the block
    // knows which view failed. With eleven lookups, a missing llError is reported only after the
    // other ten have been found.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.webView;
      // findChildViewById is generic and its result is cast to GFXSWebView on assignment; a view
      // of another class under this ID raises ClassCastException instead of the missing-view
      // error.
      GFXSWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.backImage;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.closeImage;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      // Every lookup succeeded, so all eleven references are non-null; the root is cast to
      // ConstraintLayout for rootView.
      return new BaseWebviewActivityBinding((ConstraintLayout) rootView, frameContainer,
          contentLayout, progressIndicator, toolbar, titleText, subtitleText, webView, backImage,
          closeImage, statusText, llError);
    }
    // Only break statements reach here; getResourceName gives the readable name of the ID left in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
