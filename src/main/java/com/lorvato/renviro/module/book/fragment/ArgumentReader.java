/*
 * Reads one fragment argument, chosen by type: type 0 gives an int index from a
 * BookSelectSecondaryFragment, and any other type gives a required word string from a
 * NewMeaningDialog.
 */
package com.lorvato.renviro.module.book.fragment;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.lorvato.renviro.module.learning.dialog.NewMeaningDialog;

public final class ArgumentReader implements kotlin.jvm.functions.Function0 {
    public final int type;

    public final Fragment fragment;

    public ArgumentReader(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                BaseBundle arguments = ((BookSelectSecondaryFragment) this.fragment).getArguments();
                // A fragment with no arguments bundle yields 0, and getInt also returns 0 when the
                // key is absent.
                return arguments != null ? arguments.getInt("secondary_index") : 0;
            default:
                // requireArguments throws when the dialog has no bundle; a null string falls
                // through to the exception below.
                String string = ((NewMeaningDialog) this.fragment).requireArguments().getString("word");
                if (string != null) {
                    return string;
                }
                throw new IllegalStateException("缺少word");
        }
    }
}
