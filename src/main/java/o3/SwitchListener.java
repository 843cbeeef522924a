package o3;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * The host of the login pages (welcome, login, register): swaps the page in its frame and animates
 * the logo. The demo entry leaves the login pages without an account.
 */
public interface SwitchListener {
    void switchFragment(Fragment target);

    void animateSwitch(int logoResId);

    default void startDemo() {
        if (this instanceof Activity) {
            ((Activity) this).finish();
        }
    }
}
