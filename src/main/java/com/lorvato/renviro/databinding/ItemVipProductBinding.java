/*
 * Binds the item_vip_product layout. Both inflate overloads inflate it unattached and defer to
 * bind. bind finds four text views (title, price, original price, badge) under the
 * ConstraintLayout root. The first missing view aborts with a NullPointerException naming its ID.
 */
package com.lorvato.renviro.databinding;

import com.lorvato.renviro.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 会员商品条目布局绑定类
 */
public final class ItemVipProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView originalPriceText;

    @NonNull
    public final AppCompatTextView badgeText;

    public ItemVipProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView originalPriceText,
            @NonNull AppCompatTextView badgeText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so there is no parent to turn the root's
    // layout_ attributes into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout-parameter generation; the false argument keeps the inflater
    // from attaching the view.
    View root = inflater.inflate(R.layout.item_vip_product, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProductBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw below with id holding the failed lookup. For example, a missing
    // priceText yields a message naming priceText even if badgeText is also absent.
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.badgeText;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemVipProductBinding((ConstraintLayout) rootView, titleText, priceText,
          originalPriceText, badgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
