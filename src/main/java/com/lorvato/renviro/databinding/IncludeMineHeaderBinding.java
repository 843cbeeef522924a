/*
 * Binds a header block: a LinearLayout root with name, id, expiry, level and vip texts, avatar and
 * vip cards, a header ConstraintLayout, tips and vip-status containers, a renew icon and two more
 * vip texts. bind, the only factory, looks up fifteen children in a fixed order and fails on the
 * first missing one. On success it passes rootView twice, as rootView and as rootLayout, so those
 * two fields always hold the same object. Callers then update the texts and cards directly through
 * the fields.
 */
package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

public final class IncludeMineHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final AppCompatTextView expireText;

  /**
   * nameText and tvName are separate required views; bind needs both, and the binding exposes each
   * one.
   */
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final CardView vipCard;

  @NonNull
  public final AppCompatTextView vipText;

  /**
   * Not looked up by id: bind supplies rootView here, so this is the root LinearLayout under a
   * second name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final LinearLayout llTipsContainer;

  @NonNull
  public final LinearLayout llVipStatusCard;

  @NonNull
  public final AppCompatImageView ivRenew;

  @NonNull
  public final AppCompatTextView tvVipType;

  @NonNull
  public final AppCompatTextView tvVipStatus2;

  /**
   * Seventeen parameters: rootView, then the looked-up views, with rootLayout ninth, right after
   * levelText. bind relies on this exact positional order. Many neighbouring parameters share a
   * type, so a misordered edit still compiles.
   */
  public IncludeMineHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView expireText, @NonNull AppCompatTextView nameText,
      @NonNull CardView avatarCard, @NonNull CardView vipCard, @NonNull AppCompatTextView idText,
      @NonNull AppCompatTextView vipText, @NonNull TextView levelText,
      @NonNull LinearLayout rootLayout, @NonNull ConstraintLayout clHeader, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvId, @NonNull LinearLayout llTipsContainer, @NonNull LinearLayout llVipStatusCard, @NonNull AppCompatImageView ivRenew, @NonNull AppCompatTextView tvVipType, @NonNull AppCompatTextView tvVipStatus2) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.expireText = expireText;
    this.nameText = nameText;
    this.idText = idText;
    this.levelText = levelText;
    this.vipCard = vipCard;
    this.vipText = vipText;
    this.rootLayout = rootLayout;
    this.clHeader = clHeader;
    this.tvName = tvName;
    this.tvId = tvId;
    this.llTipsContainer = llTipsContainer;
    this.llVipStatusCard = llVipStatusCard;
    this.ivRenew = ivRenew;
    this.tvVipType = tvVipType;
    this.tvVipStatus2 = tvVipStatus2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Fifteen lookups run in constructor order. For example, if clHeader is absent, the seven text
    // and card views before it are found, id becomes R.id.clHeader, and the break skips every
    // later lookup.
    missingId: {
      id = R.id.expireText;
      // The generic lookup casts on assignment, so a view with this id of another type throws
      // ClassCastException rather than breaking out.
      AppCompatTextView expireText = ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.avatarCard;
      CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.vipCard;
      CardView vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.idText;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.vipText;
      AppCompatTextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvId;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // These two containers are bound only as LinearLayouts; any children they hold are not
      // looked up here.
      id = R.id.llTipsContainer;
      LinearLayout llTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTipsContainer == null) {
        break missingId;
      }

      id = R.id.llVipStatusCard;
      LinearLayout llVipStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (llVipStatusCard == null) {
        break missingId;
      }

      id = R.id.ivRenew;
      AppCompatImageView ivRenew = ViewBindings.findChildViewById(rootView, id);
      if (ivRenew == null) {
        break missingId;
      }

      id = R.id.tvVipType;
      AppCompatTextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      // tvVipStatus2 is the last lookup; control reaches the constructor call only once it too is
      // found.
      id = R.id.tvVipStatus2;
      AppCompatTextView tvVipStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root itself is rootLayout.
      return new IncludeMineHeaderBinding((LinearLayout) rootView, expireText, nameText,
          avatarCard, vipCard, idText, vipText, levelText, (LinearLayout) rootView, clHeader, tvName, tvId, llTipsContainer, llVipStatusCard, ivRenew, tvVipType, tvVipStatus2);
    }
    // Reached only by a break. The exception carries the resource name of the first id that was
    // not found, never a list of all missing ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
