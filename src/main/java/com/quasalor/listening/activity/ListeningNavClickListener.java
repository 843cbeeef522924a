/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 moves the article details screen
 * forward to the next subtitle line. Any other kind opens the pronunciation menu on the study
 * preferences screen.
 */
package com.quasalor.listening.activity;

import android.view.View;

import app.ui.pronunciation.PronunciationMenu;

import com.quasalor.common.base.VBBaseActivity;
import com.quasalor.listening.databinding.ActivityListeningArticleDetailsBinding;
import com.lorvato.renviro.databinding.ActivityStudyPreferencesBinding;
import com.lorvato.renviro.module.setting.activity.StudyPreferencesActivity;
import com.lorvato.renviro.module.setting.activity.StudyPreferencesRefreshCallback;

public final class ListeningNavClickListener implements View.OnClickListener {
    public final VBBaseActivity activity;
    /**
     * kind must match the activity's runtime type for the cast in onClick to succeed.
     */
    public final int kind;

    public ListeningNavClickListener(VBBaseActivity vBBaseActivity, int i) {
        this.kind = i;
        this.activity = vBBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ListeningArticleDetails listeningArticleDetails = (ListeningArticleDetails) this.activity;
                // The target is the line after the subtitle view's current position.
                int currentPosition = ((ActivityListeningArticleDetailsBinding) listeningArticleDetails.getBinding()).subtitleView.getCurrentPosition() + 1;
                // Moving past the last line is skipped. For example, with current position 4 and
                // size 5, the target is 5, which is not below 5, so nothing happens.
                if (currentPosition < ((ActivityListeningArticleDetailsBinding) listeningArticleDetails.getBinding()).subtitleView.getSize()) {
                    listeningArticleDetails.seekToIndex(currentPosition);
                    return;
                }
                return;
            default:
                StudyPreferencesActivity studyPreferencesActivity = (StudyPreferencesActivity) this.activity;
                // The menu is anchored on arrowItem2. The StudyPreferencesRefreshCallback is
                // handed the same activity.
                PronunciationMenu.showPronunciationMenu(((ActivityStudyPreferencesBinding) studyPreferencesActivity.getBinding()).arrowItem2, new StudyPreferencesRefreshCallback(studyPreferencesActivity));
                return;
        }
    }
}
