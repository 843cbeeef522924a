/*
 * Declares a ViewBinding with no view fields and no inflate or bind method; getRoot is its only
 * member.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBottomHomeDialogFinishBinding implements ViewBinding {

    @NonNull

    @Override
    public View getRoot() {
        return null;
    }

}
