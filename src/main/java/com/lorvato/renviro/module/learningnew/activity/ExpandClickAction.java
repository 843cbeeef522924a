package com.lorvato.renviro.module.learningnew.activity;

import com.quasalor.common.base.VBBaseFragment;
import com.lorvato.renviro.module.details.FragmentNewDetails;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Expand click action for details fragment
 * Calls toggleExpand on the current details fragment in review mode
 */
public final class ExpandClickAction implements ActionCallback {

    public final ReviewLearnActivity activity;

    public ExpandClickAction(ReviewLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Read at invoke time, so the toggle hits whichever fragment is current when tapped.
        VBBaseFragment currentFragment = activity.currentFragment;

        // instanceof is false for null, so no current fragment, or one that is not a details
        // fragment, makes this a no-op.
        if (currentFragment instanceof FragmentNewDetails) {
            ((FragmentNewDetails) currentFragment).toggleExpand();
        }

        return UnitValue.INSTANCE;
    }
}
