// Stand-in for the vcedittext code input view (not served): the listener of its input.
package com.jkb.vcedittext;

public interface VerificationAction {
    interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}
