/*
 * Routes a view click to one of five actions chosen by kind, casting target to the type that kind
 * expects: finish the activity hosting a ReportUnrecordedWordsFragment, run a
 * WordAnswerSelectorFragment's collect handler, start a HomeCardFragment book data fetch, finish a
 * GlobalVocabularyListActivity, or dismiss a MessageDialog. A kind paired with the wrong target
 * throws ClassCastException on click.
 */
package com.lorvato.renviro.module.details;

import android.view.View;

import com.lorvato.renviro.module.learningnew.activity.ReviewOrHomeAction;
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;
import com.lorvato.renviro.module.main.newhome.HomeCardFragment;
import com.lorvato.renviro.module.main.newhome.PayStatusCallback;
import com.lorvato.renviro.module.vocabulary.GlobalVocabularyListActivity;

import app.dialog.MessageDialog;

public final class FragmentClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Held as the shared OnCreateContextMenuListener type; each case casts it to the concrete
     * class it needs.
     */
    public final View.OnCreateContextMenuListener target;

    public FragmentClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ReportUnrecordedWordsFragment) target).requireActivity().finish();
                return;
            case 1:
                ((WordAnswerSelectorFragment) target).getOnCollectClick().invoke();
                return;
            case 2:
                final HomeCardFragment fragment = (HomeCardFragment) target;
                // Wrapped with the fragment in the PayStatusCallback handed to getBookNetData.
                ReviewOrHomeAction action = new ReviewOrHomeAction(fragment, 1);
                // Only the first click goes through
                if (!fragment.isFetching) {
                    // Set before the request is issued, so a tap that arrives while the flag is
                    // still true does nothing.
                    fragment.isFetching = true;
                    fragment.getBookNetData(new PayStatusCallback(
                            fragment,
                            action
                    ));
                }
                return;
            case 3:
                ((GlobalVocabularyListActivity) target).finish();
                return;
            default:
                MessageDialog dialog = (MessageDialog) target;
                dialog.dismiss();
                return;
        }
    }
}
