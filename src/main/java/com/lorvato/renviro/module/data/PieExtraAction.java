/*
 * By type, returns the required pie extra of a TreeWordListActivity (0), records and shows details
 * on a NewLearningActivity (1), or starts a book data fetch on a HomeCardFragment (other types).
 */
package com.lorvato.renviro.module.data;

import com.lorvato.renviro.module.learningnew.activity.NewLearningActivity;
import com.lorvato.renviro.module.main.newhome.HomeCardFragment;

public final class PieExtraAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Object target;

    public PieExtraAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                String stringExtra = ((TreeWordListActivity) target).getIntent().getStringExtra("pie");
                if (stringExtra != null) {
                    return stringExtra;
                }
                throw new IllegalStateException("");
            case 1:
                ((NewLearningActivity) target).recordAndShowDetails(false);
                return kotlin.Unit.INSTANCE;
            default:
                HomeCardFragment homeCardFragment = (HomeCardFragment) target;
                ActionRunner actionRunner = new ActionRunner(homeCardFragment, 2);
                // isFetching blocks overlapping requests: an invoke while it is true does nothing.
                // It is set before the request is made, so re-entry is blocked at once; the
                // ActionRunner is built even when the fetch is skipped.
                if (!homeCardFragment.isFetching) {
                    homeCardFragment.isFetching = true;
                    homeCardFragment.getBookNetData(new com.lorvato.renviro.module.main.newhome.PayStatusCallback(homeCardFragment, actionRunner));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
