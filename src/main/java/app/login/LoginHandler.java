/*
 * Shows or cancels the login fragment's loading dialog from messages on the supplied looper: what
 * 0 shows it, what 1 cancels it, and other values do nothing.
 */
package app.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.lorvato.renviro.module.login.fragment.FragmentLogin;

public final class LoginHandler extends Handler {
	public final FragmentLogin loginFragment;

	public LoginHandler(FragmentLogin loginFragment, Looper mainLooper) {
		super(mainLooper);
		this.loginFragment = loginFragment;
	}

	@Override
	public void handleMessage(@NonNull Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			loginFragment.loadingDialog.show();
		}
		if (msg.what == 1) {
			loginFragment.loadingDialog.cancel();
		}
	}
}
