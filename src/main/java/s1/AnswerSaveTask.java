package s1;

import androidx.fragment.app.Fragment;

import com.lorvato.renviro.R;
import com.lorvato.renviro.module.login.activity.ActivityLogin;

/**
 * A posted step of a screen, told apart by kind: 2 puts the given page into the login screen's
 * frame.
 */
public final class AnswerSaveTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public AnswerSaveTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ActivityLogin activity = (ActivityLogin) target;
            activity.fragmentManager.beginTransaction()
                    .replace(R.id.main_frame, (Fragment) value)
                    .commitAllowingStateLoss();
        }
    }
}
