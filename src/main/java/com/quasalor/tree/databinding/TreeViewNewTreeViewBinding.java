package com.quasalor.tree.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the new tree view layout; it declares no child views.
 */
public final class TreeViewNewTreeViewBinding implements ViewBinding {
    
	@Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
