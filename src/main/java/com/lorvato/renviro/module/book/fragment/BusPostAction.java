/*
 * When invoked, posts a MessageEvent built from code 2 and the stored string on the default
 * EventBus, then returns Unit.
 */
package com.lorvato.renviro.module.book.fragment;

import event.MessageEvent;

public final class BusPostAction implements kotlin.jvm.functions.Function0 {

    public final BookSelectSecondaryFragment fragment;
    public final String v;

    public BusPostAction(BookSelectSecondaryFragment bookSelectSecondaryFragment, String str) {
        this.fragment = bookSelectSecondaryFragment;
        this.v = str;
    }

    @Override
    public final Object invoke() {
        BookSelectSecondaryFragment bookSelectSecondaryFragment = this.fragment;
        // getClass() throws a NullPointerException if the fragment reference is null; the fragment
        // is not otherwise used.
        bookSelectSecondaryFragment.getClass();
        MessageEvent event = new MessageEvent(2, v);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        return kotlin.Unit.INSTANCE;
    }
}
