/*
 * Login screen that reads a phone number and password, checks them locally and signals a
 * LoginHandler to carry on, while the register link hands navigation to the host. onAttach sets
 * listener, and onActivityCreated wires the views, the handler and the loading dialog before any
 * click arrives. Credentials passed in the arguments bundle under "username" and "password"
 * prefill the inputs.
 */
package com.lorvato.renviro.module.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorvato.renviro.R;
import com.lorvato.renviro.utils.LoadingDialog;

import app.login.LoginHandler;
import navigation.LoginNavigator;

import toast.ToastUtil;

import org.jetbrains.annotations.NotNull;

public class FragmentLogin extends Fragment implements View.OnClickListener {

    public LoadingDialog loadingDialog;
    public EditText usernameInput, passwordInput;
    /**
     * Both values are read again from the inputs on every login tap, so values from arguments only
     * seed the fields.
     */
    public String username, password;
    /**
     * Set in onAttach by casting the host context; a host that does not implement LoginNavigator
     * fails there with ClassCastException.
     */
    public LoginNavigator listener;
    public LoginHandler handler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        return view;
    }

    @Override
    public final void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        listener = (LoginNavigator) context;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayout linearLayout = getView().findViewById(R.id.loginLayout);
        usernameInput =  getView().findViewById(R.id.username);
        passwordInput = getView().findViewById(R.id.password);
        TextView registerText = getView().findViewById(R.id.register);
        registerText.setOnClickListener(this);
        Button submit = getView().findViewById(R.id.loginButton);
        submit.setOnClickListener(this);
        // Bound to the calling thread's looper, which in this lifecycle callback is the main
        // thread, so its messages are handled on the UI thread.
        handler = new LoginHandler(this, Looper.myLooper());
        loadingDialog = new LoadingDialog(getContext(), "加载中");
        if (getArguments() != null) {
            username = getArguments().getString("username");
            password = getArguments().getString("password");
            usernameInput.setText(username);
            passwordInput.setText(password);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.register) {
            FragmentRegister.Type type = FragmentRegister.Type.CHANGE_PASSWORD;
            Fragment fragment = new FragmentRegister();
            Bundle bundle = new Bundle();
            bundle.putSerializable("start_type", type);
            fragment.setArguments(bundle);
            // Navigation goes through the host: the login view is hidden before the register view
            // is shown.
            listener.hideLogin();
            listener.showRegister();
        }
        if (v.getId() == R.id.loginButton) {
            username = usernameInput.getText().toString();
            password = passwordInput.getText().toString();
            // The phone check tests length only. "1380013800" (10 characters) is rejected, while
            // any 11 characters pass, digits or not.
            if (username.length() != 11) {
                ToastUtil.show(requireContext(), "请输入正确的手机号码");
            } else {
                if (password.equals("")) {
                    ToastUtil.show(requireContext(), "请输入密码");
                } else {
                    // What message 0 starts is decided by LoginHandler, which was built with this
                    // fragment.
                    handler.sendEmptyMessage(0);
                }
            }
        }
    }
}
