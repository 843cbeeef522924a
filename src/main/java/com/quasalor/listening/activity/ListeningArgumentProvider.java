/*
 * Supplies a value taken from target, with target cast to a type that depends on kind. Extras and
 * arguments that are missing come back as an empty string, never null. The last branch runs an
 * action and returns Unit.
 */
package com.quasalor.listening.activity;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import com.lorvato.renviro.backup.sync.BookCloudSyncLifecycle;
import com.lorvato.renviro.module.book.fragment.BookSelectSecondaryFragment;
import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity;

import kotlin.Unit;

/**
 * The return type depends on kind. Kind 0 returns a String, kind 1 a Context, kind 2 a String, and
 * any other kind Unit.INSTANCE. Callers must cast to match.
 */
public final class ListeningArgumentProvider implements Function0 {
    /**
     * Each branch casts target to a different type, so a kind that does not fit the object throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ListeningArgumentProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String stringExtra = ((ListeningCategoriesActivity) this.target).getIntent().getStringExtra("id");
                // If the intent has no "id" extra, the result is "" instead of null.
                return stringExtra == null ? "" : stringExtra;
            case 1:
                // requireContext throws IllegalStateException if the home card fragment is not
                // attached to a context.
                return ((BookCloudSyncLifecycle) this.target).getHomeCardFragment().requireContext();
            case 2:
                BaseBundle arguments = ((BookSelectSecondaryFragment) this.target).getArguments();
                // A fragment with no arguments, or without a "primary_id" entry, yields "".
                if (arguments != null) {
                    String string = arguments.getString("primary_id");
                    return string == null ? "" : string;
                }
                return "";
            // This branch records and shows details with both flags false.
            // ListeningStringProvider's default branch calls the same method with the first flag
            // true.
            default:
                ((ReviewLearnActivity) this.target).recordAndShowDetails(false, false);
                return Unit.INSTANCE;
        }
    }
}
