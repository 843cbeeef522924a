package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

/**
 * Views of one home book card (HomeCardFragment) and its sync row (BookCloudSyncLifecycle).
 */
public final class FragmentHomeCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView vocaImgView;

  @NonNull
  public final TextView wordBookNameView;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView belongWordBookView;

  @NonNull
  public final TextView loginView;

  @NonNull
  public final AppCompatTextView logInBt;

  @NonNull
  public final View contentView;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final View mainFuncContainer;

  @NonNull
  public final AppCompatTextView logBt;

  @NonNull
  public final TextView reviewBt;

  @NonNull
  public final TextView reviewLaterBt;

  @NonNull
  public final RecyclerView reviewRecyclerView;

  @NonNull
  public final TextView cloudSyncView;

  @NonNull
  public final View layoutSync;

  @NonNull
  public final TextView tvSyncState;

  @NonNull
  public final TextView tvSyncText;

  public FragmentHomeCardBinding(@NonNull View rootView, @NonNull ImageView coverView,
      @NonNull ImageView vocaImgView, @NonNull TextView wordBookNameView,
      @NonNull TextView tvPayStatus, @NonNull TextView belongWordBookView,
      @NonNull TextView loginView, @NonNull AppCompatTextView logInBt, @NonNull View contentView,
      @NonNull TextView progressTextView, @NonNull View mainFuncContainer,
      @NonNull AppCompatTextView logBt, @NonNull TextView reviewBt, @NonNull TextView reviewLaterBt,
      @NonNull RecyclerView reviewRecyclerView, @NonNull TextView cloudSyncView,
      @NonNull View layoutSync, @NonNull TextView tvSyncState, @NonNull TextView tvSyncText) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.vocaImgView = vocaImgView;
    this.wordBookNameView = wordBookNameView;
    this.tvPayStatus = tvPayStatus;
    this.belongWordBookView = belongWordBookView;
    this.loginView = loginView;
    this.logInBt = logInBt;
    this.contentView = contentView;
    this.progressTextView = progressTextView;
    this.mainFuncContainer = mainFuncContainer;
    this.logBt = logBt;
    this.reviewBt = reviewBt;
    this.reviewLaterBt = reviewLaterBt;
    this.reviewRecyclerView = reviewRecyclerView;
    this.cloudSyncView = cloudSyncView;
    this.layoutSync = layoutSync;
    this.tvSyncState = tvSyncState;
    this.tvSyncText = tvSyncText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coverView;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.vocaImgView;
      ImageView vocaImgView = ViewBindings.findChildViewById(rootView, id);
      if (vocaImgView == null) {
        break missingId;
      }

      id = R.id.wordBookNameView;
      TextView wordBookNameView = ViewBindings.findChildViewById(rootView, id);
      if (wordBookNameView == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.belongWordBookView;
      TextView belongWordBookView = ViewBindings.findChildViewById(rootView, id);
      if (belongWordBookView == null) {
        break missingId;
      }

      id = R.id.loginView;
      TextView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.logInBt;
      AppCompatTextView logInBt = ViewBindings.findChildViewById(rootView, id);
      if (logInBt == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.mainFuncContainer;
      View mainFuncContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFuncContainer == null) {
        break missingId;
      }

      id = R.id.logBt;
      AppCompatTextView logBt = ViewBindings.findChildViewById(rootView, id);
      if (logBt == null) {
        break missingId;
      }

      id = R.id.reviewBt;
      TextView reviewBt = ViewBindings.findChildViewById(rootView, id);
      if (reviewBt == null) {
        break missingId;
      }

      id = R.id.reviewLaterBt;
      TextView reviewLaterBt = ViewBindings.findChildViewById(rootView, id);
      if (reviewLaterBt == null) {
        break missingId;
      }

      id = R.id.reviewRecyclerView;
      RecyclerView reviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.cloudSyncView;
      TextView cloudSyncView = ViewBindings.findChildViewById(rootView, id);
      if (cloudSyncView == null) {
        break missingId;
      }

      id = R.id.layoutSync;
      View layoutSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutSync == null) {
        break missingId;
      }

      id = R.id.tvSyncState;
      TextView tvSyncState = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncState == null) {
        break missingId;
      }

      id = R.id.tvSyncText;
      TextView tvSyncText = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncText == null) {
        break missingId;
      }

      return new FragmentHomeCardBinding(rootView, coverView, vocaImgView, wordBookNameView,
          tvPayStatus, belongWordBookView, loginView, logInBt, contentView, progressTextView,
          mainFuncContainer, logBt, reviewBt, reviewLaterBt, reviewRecyclerView, cloudSyncView,
          layoutSync, tvSyncState, tvSyncText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
