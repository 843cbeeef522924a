/*
 * Binds the fragment_bottom_mine layout: a LinearLayout root, an included header bound as
 * IncludeMineHeaderBinding, seven RightArrowIconLabel rows, five value text views paired with some
 * of the rows, and a version text. inflate produces the root, and bind resolves the header first
 * and then every row and value in order. One object therefore carries references to all of them.
 * Items four and five have no value text view, while the other five rows do.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

import com.quasalor.common.view.RightArrowIconLabel;

public final class FragmentBottomMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding of the included header rather than a view. It is built by
   * IncludeMineHeaderBinding.bind from the view found under R.id.headerBinding.
   */
  @NonNull
  public final IncludeMineHeaderBinding headerBinding;

  @NonNull
  public final RightArrowIconLabel itemOne;

  @NonNull
  public final TextView itemOneValue;

  @NonNull
  public final RightArrowIconLabel itemTwo;

  @NonNull
  public final TextView itemTwoValue;

  @NonNull
  public final RightArrowIconLabel itemThree;

  @NonNull
  public final TextView itemThreeValue;

  @NonNull
  public final RightArrowIconLabel itemFour;

  @NonNull
  public final RightArrowIconLabel itemFive;

  @NonNull
  public final RightArrowIconLabel itemSix;

  @NonNull
  public final TextView itemSixValue;

  @NonNull
  public final RightArrowIconLabel itemSeven;

  @NonNull
  public final TextView itemSevenValue;

  @NonNull
  public final TextView versionText;

  /**
   * Takes the views already resolved. Argument order must match the fields, because several
   * parameters share a type and a swapped pair would still compile.
   */
  public FragmentBottomMineBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeMineHeaderBinding headerBinding, @NonNull RightArrowIconLabel itemOne,
      @NonNull TextView itemOneValue, @NonNull RightArrowIconLabel itemTwo,
      @NonNull TextView itemTwoValue, @NonNull RightArrowIconLabel itemThree,
      @NonNull TextView itemThreeValue, @NonNull RightArrowIconLabel itemFour,
      @NonNull RightArrowIconLabel itemFive, @NonNull RightArrowIconLabel itemSix,
      @NonNull TextView itemSixValue, @NonNull RightArrowIconLabel itemSeven,
      @NonNull TextView itemSevenValue, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.itemOne = itemOne;
    this.itemOneValue = itemOneValue;
    this.itemTwo = itemTwo;
    this.itemTwoValue = itemTwoValue;
    this.itemThree = itemThree;
    this.itemThreeValue = itemThreeValue;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSixValue = itemSixValue;
    this.itemSeven = itemSeven;
    this.itemSevenValue = itemSevenValue;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout root itself, which bind needs;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header include is bound before any row is looked up. A failure inside it surfaces as
      // that binding's exception, passed through here unchanged, before any row is checked.
      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      IncludeMineHeaderBinding binding_headerBinding = IncludeMineHeaderBinding.bind(headerBinding);

      // Layout ids for the first six items are snake_case, such as item_one and item_one_value,
      // while item seven, its value and the version text use camelCase ids. A missing item_one is
      // therefore reported under that snake_case name, not the field name.
      id = R.id.item_one;
      RightArrowIconLabel itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_one_value;
      TextView itemOneValue = ViewBindings.findChildViewById(rootView, id);
      if (itemOneValue == null) {
        break missingId;
      }

      id = R.id.item_two;
      RightArrowIconLabel itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.item_two_value;
      TextView itemTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoValue == null) {
        break missingId;
      }

      id = R.id.item_three;
      RightArrowIconLabel itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_three_value;
      TextView itemThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeValue == null) {
        break missingId;
      }

      id = R.id.item_four;
      RightArrowIconLabel itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.item_five;
      RightArrowIconLabel itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }

      id = R.id.item_six;
      RightArrowIconLabel itemSix = ViewBindings.findChildViewById(rootView, id);
      if (itemSix == null) {
        break missingId;
      }

      id = R.id.item_six_value;
      TextView itemSixValue = ViewBindings.findChildViewById(rootView, id);
      if (itemSixValue == null) {
        break missingId;
      }

      id = R.id.itemSeven;
      RightArrowIconLabel itemSeven = ViewBindings.findChildViewById(rootView, id);
      if (itemSeven == null) {
        break missingId;
      }

      id = R.id.itemSevenValue;
      TextView itemSevenValue = ViewBindings.findChildViewById(rootView, id);
      if (itemSevenValue == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the cast needs the layout root to be a LinearLayout.
      return new FragmentBottomMineBinding((LinearLayout) rootView, binding_headerBinding, itemOne, itemOneValue, itemTwo, itemTwoValue, itemThree, itemThreeValue, itemFour, itemFive, itemSix, itemSixValue, itemSeven, itemSevenValue, versionText);
    }
    // Only the first missing id is named. A later missing view stays unreported until this one is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
