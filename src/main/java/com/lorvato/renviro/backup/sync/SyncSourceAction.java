/*
 * Callback whose behaviour is picked by kind, each kind reading a different target type: kind 0
 * returns the home card fragment's view binding from a sync lifecycle, kind 1 returns the
 * "secondary_id" argument of a secondary-book fragment, and any other kind records and shows
 * review details in a learning activity, then returns Unit.
 */
package com.lorvato.renviro.backup.sync;

import android.os.BaseBundle;

import com.lorvato.renviro.databinding.FragmentHomeCardBinding;
import com.lorvato.renviro.module.book.fragment.BookSelectSecondaryFragment;
import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SyncSourceAction implements Function0 {
    // 0: home card binding; 1: secondary id argument; any other value: review details
    public final int kind;
    public final Object target;

    public SyncSourceAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object result;
        String string;
        switch (this.kind) {
            case 0:
                result = (FragmentHomeCardBinding) ((BookCloudSyncLifecycle) this.target).getHomeCardFragment().getBinding();
                break;
            case 1:
                BaseBundle arguments = ((BookSelectSecondaryFragment) this.target).getArguments();
                // An absent bundle or a missing key yields an empty string rather than null.
                return (arguments == null || (string = arguments.getString("secondary_id")) == null) ? "" : string;
            default:
                ((ReviewLearnActivity) this.target).recordAndShowDetails(false, false);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
