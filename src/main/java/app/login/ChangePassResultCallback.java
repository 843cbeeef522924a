/*
 * Receives the outcome of a password-change request for a register fragment: every outcome
 * dismisses the loading dialog and shows a toast, and only success goes on to submit the stored
 * account and password.
 */
package app.login;

import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.module.login.fragment.FragmentRegister;
import com.lorvato.renviro.utils.LoadingDialog;

import toast.ToastUtil;

public final class ChangePassResultCallback implements RequestManager.ChangePassCallback {


	public final FragmentRegister fragment;
	public final LoadingDialog loadingDialog;
	public final String account;
	public final String password;

	public ChangePassResultCallback(FragmentRegister fragment, LoadingDialog loadingDialog, String account, String password) {
		this.fragment = fragment;
		this.loadingDialog = loadingDialog;
		this.account = account;
		this.password = password;
	}

	@Override
	public void error(String msg) {
		loadingDialog.dismiss();
		// Ignores msg and shows a fixed network-failure message instead.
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
		// Passes the account and password captured at construction to
		// FragmentRegister.submitCredentials.
		FragmentRegister.submitCredentials(fragment, account, password);
	}
}
