/*
 * Handles a registration request's result like the password-change callback: the dialog is
 * dismissed and a toast shown for every outcome.
 */
package app.login;

import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.module.login.fragment.FragmentRegister;
import com.lorvato.renviro.utils.LoadingDialog;

import toast.ToastUtil;

public final class RegisterResultCallback implements RequestManager.RegisterCallback {

	public final FragmentRegister fragment;
	public final LoadingDialog loadingDialog;
	public final String username;
	public final String password;

	public RegisterResultCallback(FragmentRegister fragment, LoadingDialog loadingDialog, String username, String password) {
		this.fragment = fragment;
		this.loadingDialog = loadingDialog;
		this.username = username;
		this.password = password;
	}

	@Override
	public void error(String msg) {
		loadingDialog.dismiss();
		// The server message is ignored in favour of a fixed network-failure text.
		ToastUtil.show(fragment.requireContext(), "网络请求失败，请检查设备网络是否正常");
	}

	@Override
	public void failed(String msg) {
		ToastUtil.show(fragment.requireContext(), msg);
		loadingDialog.dismiss();
	}

	@Override
	public void success(String msg) {
		loadingDialog.dismiss();
		ToastUtil.show(fragment.getContext(), msg);
		// On success the username and password are submitted only while the fragment has a
		// listener set; with a null listener nothing follows the toast.
		if (fragment.listener != null) {
			FragmentRegister.submitCredentials(fragment, username, password);
		}
	}
}
