package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Each of the five tabs has a LinearLayout and an icon; only the first has an extra inner
 * container, tabFirstContainer. It also holds a separate TabLayout, and nothing here links that
 * TabLayout to the tab rows.
 */
public final class FragmentBottomReviewNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout tabFirst;

  @NonNull
  public final LinearLayout tabFirstContainer;

  @NonNull
  public final AppCompatImageView tabFirstIcon;

  @NonNull
  public final LinearLayout tabSecond;

  @NonNull
  public final AppCompatImageView tabSecondIcon;

  @NonNull
  public final LinearLayout tabThird;

  @NonNull
  public final AppCompatImageView tabThirdIcon;

  @NonNull
  public final LinearLayout tabFourth;

  @NonNull
  public final AppCompatImageView tabFourthIcon;

  @NonNull
  public final LinearLayout tabFifth;

  @NonNull
  public final AppCompatImageView tabFifthIcon;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nineteen arguments, with LinearLayout and AppCompatImageView repeated across the tabs. The
   * per-tab order (row, then icon; the first tab puts its container between them) must be kept,
   * because a swap still compiles but binds the wrong view.
   */
  public FragmentBottomReviewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull LinearLayout tabFirst,
      @NonNull LinearLayout tabFirstContainer, @NonNull AppCompatImageView tabFirstIcon,
      @NonNull LinearLayout tabSecond, @NonNull AppCompatImageView tabSecondIcon,
      @NonNull LinearLayout tabThird, @NonNull AppCompatImageView tabThirdIcon,
      @NonNull LinearLayout tabFourth, @NonNull AppCompatImageView tabFourthIcon,
      @NonNull LinearLayout tabFifth, @NonNull AppCompatImageView tabFifthIcon,
      @NonNull AppCompatTextView countText, @NonNull LinearLayout toolbarContainer,
      @NonNull AppCompatImageView moreIcon, @NonNull TabLayout tabLayout, @NonNull View divider,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tabFirst = tabFirst;
    this.tabFirstContainer = tabFirstContainer;
    this.tabFirstIcon = tabFirstIcon;
    this.tabSecond = tabSecond;
    this.tabSecondIcon = tabSecondIcon;
    this.tabThird = tabThird;
    this.tabThirdIcon = tabThirdIcon;
    this.tabFourth = tabFourth;
    this.tabFourthIcon = tabFourthIcon;
    this.tabFifth = tabFifth;
    this.tabFifthIcon = tabFifthIcon;
    this.countText = countText;
    this.toolbarContainer = toolbarContainer;
    this.moreIcon = moreIcon;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
