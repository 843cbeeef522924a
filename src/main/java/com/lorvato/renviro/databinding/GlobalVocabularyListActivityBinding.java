/*
 * Binds the global_vocabulary_list_activity layout: a ConstraintLayout root with a count label, an
 * ErrorOrEmptyView, a loading bar, a RecyclerView, a SmartRefreshLayout, a top bar, a remove
 * button and a plain leftSlidingStatus view. Both inflate methods end in bind. bind resolves the
 * eight children in order and either returns the binding or throws with the first missing id's
 * name.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.quasalor.common.view.ErrorOrEmptyView;
import com.quasalor.common.view.TopBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GlobalVocabularyListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final ErrorOrEmptyView emptyView;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View leftSlidingStatus;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final AppCompatTextView btRemove;

  public GlobalVocabularyListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countText, @NonNull ErrorOrEmptyView emptyView,
      @NonNull View leftSlidingStatus, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TopBarView topBar, @NonNull AppCompatTextView btRemove) {
    this.rootView = rootView;
    this.countText = countText;
    this.emptyView = emptyView;
    this.leftSlidingStatus = leftSlidingStatus;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.btRemove = btRemove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalVocabularyListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalVocabularyListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With attachToParent true, the root is added
    // with addView after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.global_vocabulary_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalVocabularyListActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends in a return once all eight lookups succeed, or in a break that skips
    // to the throw with id set to the failed lookup. For example, a missing refreshLayout breaks
    // after six lookups, and the message names refreshLayout.
    missingId: {
      id = R.id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ErrorOrEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.leftSlidingStatus;
      View leftSlidingStatus = ViewBindings.findChildViewById(rootView, id);
      if (leftSlidingStatus == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.btRemove;
      AppCompatTextView btRemove = ViewBindings.findChildViewById(rootView, id);
      if (btRemove == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout. The argument order
      // matches the constructor, not the field list.
      return new GlobalVocabularyListActivityBinding((ConstraintLayout) rootView, countText,
          emptyView, leftSlidingStatus, loadingBar, recyclerView, refreshLayout, topBar, btRemove);
    }
    // Only the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
