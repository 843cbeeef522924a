package com.lorvato.renviro.module.learningnew.activity;

import com.quasalor.common.base.VBBaseFragment;
import com.lorvato.renviro.module.details.FragmentNewDetails;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Expand click action for details fragment
 * Calls toggleExpand on the current details fragment in review mode
 */
public final class ExpandClickAction implements Function0<Unit> {

    public final ReviewLearnActivity activity;

    public ExpandClickAction(ReviewLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // Read at invoke time, so the toggle hits whichever fragment is current when tapped.
        androidx.fragment.app.Fragment currentFragment = activity.getCurrentFragment();

        // instanceof is false for null, so no current fragment, or one that is not a details
        // fragment, makes this a no-op.
        if (currentFragment instanceof FragmentNewDetails) {
            ((FragmentNewDetails) currentFragment).toggleExpand();
        }

        return Unit.INSTANCE;
    }
}
