/*
 * Declares a view binding with no bound view fields; its getRoot returns null.
 */
package com.quasalor.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSimpleVideoPlayerBinding implements ViewBinding {

    
	@Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
