/*
 * Refreshes the voice description on the study preferences screen when a pronunciation is chosen
 * in the pronunciation menu, by calling updateVoiceDesc.
 */
package com.lorvato.renviro.module.setting.activity;

import app.ui.pronunciation.PronunciationMenu;

public final class StudyPreferencesRefreshCallback implements PronunciationMenu.PronunciationListener {
    public final StudyPreferencesActivity activity;

    public StudyPreferencesRefreshCallback(StudyPreferencesActivity studyPreferencesActivity) {
        this.activity = studyPreferencesActivity;
    }

    @Override
    public final void onPronunciationChosen() {
        this.activity.updateVoiceDesc();
    }
}
