package app.words.core.handler;

import com.jkb.vcedittext.VerificationAction;
import com.lorvato.renviro.R;
import com.lorvato.renviro.activity.WordSpellingActivity;

/** The spelling drill's input: once every letter is typed, the answer is checked. */
public final class SpellingCodeChangedListener implements VerificationAction.OnVerificationCodeChangedListener {
    public final WordSpellingActivity activity;

    public SpellingCodeChangedListener(WordSpellingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onInputCompleted(CharSequence s) {
        activity.onViewClicked(activity.findViewById(R.id.check));
    }
}
