/*
 * Binds the fragment_bottom_review_new layout: a ConstraintLayout root with a title, five tab rows
 * each paired with an icon, a count text, a toolbar container with a more icon, a TabLayout, a
 * divider, a RecyclerView, and one practice row with its Chosen image view. inflate creates the
 * root, and bind looks up twenty children by id, throwing at the first absent one. Several fields
 * are found under ids that do not follow their names, so the name in an error message can differ
 * from the field that failed.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorvato.renviro.R;

public final class FragmentBottomReviewNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * tabFirst and tabFirstContainer are distinct views: the first is found under R.id.tabFirst, the
   * second under R.id.action_7.
   */
  @NonNull
  public final LinearLayout tabFirst;

  @NonNull
  public final LinearLayout tabFirstContainer;

  @NonNull
  public final AppCompatImageView tabFirstIcon;

  /**
   * Found under R.id.action_6, not under an id matching its name; the tab icons keep name-matching
   * ids.
   */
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
   * Found under R.id.action_1 rather than a name-matching id, while its companion Chosen image
   * view keeps a name-matching id.
   */
  @NonNull
  public final LinearLayout customizedPracticeWordRecall;

  @NonNull
  public final AppCompatImageView customizedPracticeWordRecallChosen;

  /**
   * Stores twenty-one views as passed. With many LinearLayout and AppCompatImageView parameters
   * side by side, a swapped argument still compiles, so the order must follow the field list.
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
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout customizedPracticeWordRecall,
      @NonNull AppCompatImageView customizedPracticeWordRecallChosen) {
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
    this.customizedPracticeWordRecall = customizedPracticeWordRecall;
    this.customizedPracticeWordRecallChosen = customizedPracticeWordRecallChosen;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomReviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflate so that the ConstraintLayout root itself comes back for bind.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_bottom_review_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomReviewNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves the failing id behind. The message then
    // shows the resource name, not the field name.
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tabFirst;
      LinearLayout tabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      // A missing tabFirstContainer produces a message ending in id/action_7, since that is the id
      // searched. Rows two to five use action_6, action_3, action_4 and action_5 in turn.
      id = R.id.action_7;
      LinearLayout tabFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabFirstContainer == null) {
        break missingId;
      }

      id = R.id.tabFirstIcon;
      AppCompatImageView tabFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabFirstIcon == null) {
        break missingId;
      }

      // Rows and their icons are looked up alternately, so a missing row is reported before its
      // icon is ever searched.
      id = R.id.action_6;
      LinearLayout tabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.tabSecondIcon;
      AppCompatImageView tabSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabSecondIcon == null) {
        break missingId;
      }

      id = R.id.action_3;
      LinearLayout tabThird = ViewBindings.findChildViewById(rootView, id);
      if (tabThird == null) {
        break missingId;
      }

      id = R.id.tabThirdIcon;
      AppCompatImageView tabThirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabThirdIcon == null) {
        break missingId;
      }

      id = R.id.action_4;
      LinearLayout tabFourth = ViewBindings.findChildViewById(rootView, id);
      if (tabFourth == null) {
        break missingId;
      }

      id = R.id.tabFourthIcon;
      AppCompatImageView tabFourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabFourthIcon == null) {
        break missingId;
      }

      id = R.id.action_5;
      LinearLayout tabFifth = ViewBindings.findChildViewById(rootView, id);
      if (tabFifth == null) {
        break missingId;
      }

      id = R.id.tabFifthIcon;
      AppCompatImageView tabFifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabFifthIcon == null) {
        break missingId;
      }

      // countText, toolbarContainer and moreIcon are looked up after all five tab rows, so a
      // layout missing both a tab and countText reports the tab.
      id = R.id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The six practice-mode rows carry the action_N ids that SelectionClickListener compares.
      id = R.id.action_1;
      LinearLayout customizedPracticeWordRecall = ViewBindings.findChildViewById(rootView, id);
      if (customizedPracticeWordRecall == null) {
        break missingId;
      }

      // The Chosen icon is checked after its row, so if the row under action_1 is absent, the icon
      // is never searched.
      id = R.id.customizedPracticeWordRecallChosen;
      AppCompatImageView customizedPracticeWordRecallChosen = ViewBindings.findChildViewById(rootView, id);
      if (customizedPracticeWordRecallChosen == null) {
        break missingId;
      }

      // Reached only after all twenty lookups; the cast requires a ConstraintLayout root.
      return new FragmentBottomReviewNewBinding((ConstraintLayout) rootView, titleText, tabFirst,
          tabFirstContainer, tabFirstIcon, tabSecond, tabSecondIcon, tabThird, tabThirdIcon,
          tabFourth, tabFourthIcon, tabFifth, tabFifthIcon, countText, toolbarContainer, moreIcon,
          tabLayout, divider, recyclerView, customizedPracticeWordRecall,
          customizedPracticeWordRecallChosen);
    }
    // getResourceName gives the entry name of the failing id. A failure in
    // customizedPracticeWordRecall therefore reads as action_1, and one in tabFifth as action_5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
