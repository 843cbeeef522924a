/*
 * Connects WordSpellingActivity's annotated fields and click handler to views inside a given root.
 * The constructor looks up each required id, casts the view to the field's type and stores it on
 * the target, and unbind reverses this. Clicks on next and check reach onViewClicked through
 * ButterKnife's debouncing listener. unbind can run only once, since it throws when the target is
 * already cleared.
 */
package com.lorvato.renviro.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.lorvato.renviro.R;

public class WordSpellingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, and its null value marks the binding as cleared.
   */
  public WordSpellingActivity target;

  /**
   * Kept so unbind can detach the listener, since next is both a field and a click source.
   */
  public View nextView;

  /**
   * check has no field on the activity, only a click handler, so this is the only reference kept
   * to it.
   */
  public View checkView;

  @UiThread
  public WordSpellingActivity_ViewBinding(final WordSpellingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and names the field in the message.
    target.fayin = Utils.findRequiredViewAsType(source, R.id.fayin, "field 'fayin'", TextView.class);
    target.waikan = Utils.findRequiredViewAsType(source, R.id.waikan, "field 'waikan'", TextView.class);
    target.jieshi = Utils.findRequiredViewAsType(source, R.id.jieshi, "field 'jieshi'", TextView.class);
    target.vCi = Utils.findRequiredViewAsType(source, R.id.v_ci, "field 'vCi'", TextView.class);
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", ImageView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editSelling = Utils.findRequiredViewAsType(source, R.id.edit_selling, "field 'editSelling'", VerificationCodeEditText.class);
    target.newReply = Utils.findRequiredViewAsType(source, R.id.new_reply, "field 'newReply'", TextView.class);
    target.soundMarkTv = Utils.findRequiredViewAsType(source, R.id.sound_mark_tv, "field 'soundMarkTv'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", RelativeLayout.class);
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.check, "method 'onViewClicked'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordSpellingActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the views be collected even while the activity object is still
    // referenced.
    target.fayin = null;
    target.waikan = null;
    target.jieshi = null;
    target.vCi = null;
    target.voice = null;
    target.collect = null;
    target.next = null;
    target.editSelling = null;
    target.newReply = null;
    target.soundMarkTv = null;
    target.contentContainer = null;
    target.infoContainer = null;

    // Removing the listeners breaks the link from the views back to the activity captured in the
    // anonymous listeners.
    nextView.setOnClickListener(null);
    nextView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
