package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

/**
 * Views of the mine tab (NewMineFragment); the header and the counts are included layouts.
 */
public final class FragmentNavNewMineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final IncludeMineHeaderBinding includeMineHeader;

  @NonNull
  public final IncludeMineCountBinding includeMineCount;

  @NonNull
  public final View clUserInfo;

  @NonNull
  public final View ivMineAvatar;

  @NonNull
  public final TextView tvAccountNickname;

  @NonNull
  public final View clMineVip;

  @NonNull
  public final View clVipLevelMain;

  @NonNull
  public final TextView tvFreeVip;

  @NonNull
  public final View tvSetStudyDuration;

  @NonNull
  public final View tvAccount;

  @NonNull
  public final View labelSettings;

  @NonNull
  public final View labelAgreement;

  @NonNull
  public final View tvLogout;

  @NonNull
  public final TextView tvVersion;

  public FragmentNavNewMineBinding(@NonNull View rootView,
      @NonNull IncludeMineHeaderBinding includeMineHeader,
      @NonNull IncludeMineCountBinding includeMineCount, @NonNull View clUserInfo,
      @NonNull View ivMineAvatar, @NonNull TextView tvAccountNickname, @NonNull View clMineVip,
      @NonNull View clVipLevelMain, @NonNull TextView tvFreeVip, @NonNull View tvSetStudyDuration,
      @NonNull View tvAccount, @NonNull View labelSettings, @NonNull View labelAgreement,
      @NonNull View tvLogout, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.includeMineHeader = includeMineHeader;
    this.includeMineCount = includeMineCount;
    this.clUserInfo = clUserInfo;
    this.ivMineAvatar = ivMineAvatar;
    this.tvAccountNickname = tvAccountNickname;
    this.clMineVip = clMineVip;
    this.clVipLevelMain = clVipLevelMain;
    this.tvFreeVip = tvFreeVip;
    this.tvSetStudyDuration = tvSetStudyDuration;
    this.tvAccount = tvAccount;
    this.labelSettings = labelSettings;
    this.labelAgreement = labelAgreement;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavNewMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nav_new_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavNewMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeMineHeader;
      View includeMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeMineHeader == null) {
        break missingId;
      }
      IncludeMineHeaderBinding binding_includeMineHeader =
          IncludeMineHeaderBinding.bind(includeMineHeader);

      id = R.id.includeMineCount;
      View includeMineCount = ViewBindings.findChildViewById(rootView, id);
      if (includeMineCount == null) {
        break missingId;
      }
      IncludeMineCountBinding binding_includeMineCount =
          IncludeMineCountBinding.bind(includeMineCount);

      id = R.id.clUserInfo;
      View clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.ivMineAvatar;
      View ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.tvAccountNickname;
      TextView tvAccountNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNickname == null) {
        break missingId;
      }

      id = R.id.clMineVip;
      View clMineVip = ViewBindings.findChildViewById(rootView, id);
      if (clMineVip == null) {
        break missingId;
      }

      id = R.id.clVipLevelMain;
      View clVipLevelMain = ViewBindings.findChildViewById(rootView, id);
      if (clVipLevelMain == null) {
        break missingId;
      }

      id = R.id.tvFreeVip;
      TextView tvFreeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeVip == null) {
        break missingId;
      }

      id = R.id.tvSetStudyDuration;
      View tvSetStudyDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSetStudyDuration == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      View tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.labelSettings;
      View labelSettings = ViewBindings.findChildViewById(rootView, id);
      if (labelSettings == null) {
        break missingId;
      }

      id = R.id.labelAgreement;
      View labelAgreement = ViewBindings.findChildViewById(rootView, id);
      if (labelAgreement == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      View tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentNavNewMineBinding(rootView, binding_includeMineHeader,
          binding_includeMineCount, clUserInfo, ivMineAvatar, tvAccountNickname, clMineVip,
          clVipLevelMain, tvFreeVip, tvSetStudyDuration, tvAccount, labelSettings, labelAgreement,
          tvLogout, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
