/*
 * Resets endDialogShown on the article details activity when the dialog it is attached to is
 * dismissed.
 */
package com.quasalor.listening.activity;

import android.content.DialogInterface;

public final class ListeningPopupDismissListener implements DialogInterface.OnDismissListener {
    public final ListeningArticleDetails activity;

    public ListeningPopupDismissListener(ListeningArticleDetails listeningArticleDetails) {
        this.activity = listeningArticleDetails;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The flag is cleared on every dismissal, the same as in ListeningDetailsDismissListener.
        this.activity.endDialogShown = false;
    }
}
