/*
 * Collects a phone number, an SMS code and a password entered twice, and serves two uses chosen by
 * the "start_type" argument. The value "NEW_CUSTOMER_REGISTER" registers a new account, and any
 * other value changes an existing account's password. The argument is read in onCreate and then
 * decides both the submit button label and which RequestManager calls are made. Every request
 * first shows a loading dialog and hands it to its callback. The host activity must implement
 * SwitchListener, which submitCredentials uses to move on to the login page.
 */
package com.lorvato.renviro.module.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorvato.renviro.R;
import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.utils.LoadingDialog;

import java.util.Locale;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import toast.ToastUtil;
import o3.SwitchListener;
import app.login.ChangePassResultCallback;
import app.login.RegisterResultCallback;

// 定义一个Fragment类，继承自AndroidX的Fragment基类，实现OnClickListener接口，用于处理点击事件
public class FragmentRegister extends Fragment implements View.OnClickListener {

    /** What the page is opened for: a new account, or a new password for an existing one. */
    public enum Type {
        /**
         * The constant names match the strings compared against startType, but startType itself is
         * stored as a plain String.
         */
        NEW_CUSTOMER_REGISTER,
        CHANGE_PASSWORD
    }

    // 声明一个Button类型的成员变量，用于获取验证码的按钮
    public Button codeButton;
    // 声明一个SwitchListener类型的成员变量，用于切换界面的监听器
    public SwitchListener listener;
    // 声明一个String类型的成员变量，用于表示启动注册界面的类型（新客户注册或更改密码）
    public String startType;
    // 声明一个EditText类型的成员变量，用于输入手机号码
    public EditText phoneInput;
    // 声明一个EditText类型的成员变量，用于输入验证码
    public EditText codeInput;
    // 声明一个EditText类型的成员变量，用于输入密码
    public EditText passwordInput;
    // 声明一个EditText类型的成员变量，用于确认密码
    public EditText confirmInput;
    // 声明一个Button类型的成员变量，用于提交注册或更改密码请求的按钮
    public Button submitButton;

    // 声明一个SmsCountDownTimer，用于倒计时获取验证码的时间
    public final SmsCountDownTimer timer = new SmsCountDownTimer();

    /**
     * This runs after onCreate, so startType is already set. getView() returns the layout inflated
     * in onCreateView.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 获取输入区域的线性布局
        final LinearLayout inputArea = getView().findViewById(R.id.input_area_register);
        // 初始化输入框的相关引用
        phoneInput = getView().findViewById(R.id.phone_input_register);
        codeInput = getView().findViewById(R.id.code_input_register);
        passwordInput = getView().findViewById(R.id.password_input_register);
        confirmInput = getView().findViewById(R.id.password_confirm_register);

        // Both buttons use this fragment as their click listener, and onClick tells them apart by
        // view id.
        submitButton = getView().findViewById(R.id.submit_register);
        submitButton.setOnClickListener(this);

        codeButton = getView().findViewById(R.id.get_sms_code);
        codeButton.setOnClickListener(this);

        // 根据startType参数的值，设置提交按钮的文本
        if (startType.equals("NEW_CUSTOMER_REGISTER")) {
            // Any start_type other than NEW_CUSTOMER_REGISTER gets the change-password label,
            // which matches the request choice made in onClick.
            submitButton.setText("注册");
        } else {
            submitButton.setText("更改密码");
        }
    }

    @Override
    public final void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        // 将上下文对象强制转换为SwitchListener接口类型，用于切换界面
        listener = (SwitchListener) context;
    }

    /**
     * The two id checks are separate ifs, but a view has only one id, so at most one branch runs
     * per click. A failed check only shows a toast and leaves the fields as the user typed them.
     */
    @Override
    public final void onClick(View v) {
        // The pattern accepts exactly 11 digits, starting with 1 and followed by a second digit
        // from 3 to 9. For example, 13812345678 passes, while 12812345678 and any 10-digit number
        // fail. Blank input is rejected by the trim check before the pattern runs.
        if (v.getId() == R.id.get_sms_code) {
            // 获取用户输入的手机号
            final String phoneNumber = phoneInput.getText().toString();
            // 定义一个正则表达式，用于匹配手机号格式
            final String regex = "^[1]([3-9])[0-9]{9}$";
            // 创建一个Pattern对象，用于验证手机号
            final Pattern pattern = Pattern.compile(regex);
            // 检查手机号是否为空或者格式不匹配
            if (phoneNumber == null || phoneNumber.trim().length() == 0 || !pattern.matcher(phoneNumber).matches()) {
                // 弹出提示信息
                ToastUtil.show(requireContext(), "请输入正确的手机号");
            } else {
                // 创建一个LoadingDialog对象，显示加载中的对话框
                final LoadingDialog loadingDialog = new LoadingDialog(requireContext(), "加载中");
                // 显示加载中的对话框
                loadingDialog.show();
                // 创建获取验证码请求的回调
                final RegisterRequestListener smsCodeCallback = new RegisterRequestListener(this, loadingDialog);
                // 根据启动类型，执行不同的请求方法
                if (startType.equals("NEW_CUSTOMER_REGISTER")) {
                    // 调用RequestManager类的getSmsCode方法，发送新客户注册的验证码请求
                    RequestManager.getSmsCode(phoneNumber, smsCodeCallback);
                } else {
                    // 调用RequestManager类的getSmsCodeToChangePass方法，发送更改密码的验证码请求
                    RequestManager.getSmsCodeToChangePass(getContext(), phoneNumber, smsCodeCallback);
                }
            }
        }
        // 检查是否点击了提交注册或更改密码按钮
        if (v.getId() == R.id.submit_register) {
            // 获取用户输入的手机号、验证码、密码和确认密码
            final String phoneNumber = phoneInput.getText().toString();
            // Checks run in order and stop at the first failure: phone format, a code of exactly 6
            // characters, a password of at least 6 characters, and then equality with the
            // confirmation. For example, the code 12345 shows the code message even if the two
            // passwords also differ.
            final String code = codeInput.getText().toString();
            final String password = passwordInput.getText().toString();
            // confirm is the value passed to the callbacks, and once the checks pass it equals
            // password.
            final String confirm = confirmInput.getText().toString();
            // 定义一个正则表达式，用于匹配手机号格式
            final String regex = "^[1]([3-9])[0-9]{9}$";
            // 创建一个Pattern对象，用于验证手机号
            final Pattern pattern = Pattern.compile(regex);
            // 检查手机号是否为空或者格式不匹配
            if (phoneNumber == null || phoneNumber.trim().length() == 0 || !pattern.matcher(phoneNumber).matches()) {
                // 弹出提示信息
                ToastUtil.show(requireContext(), "请输入正确的手机号");
            } else if (code.length() != 6) {
                // 弹出提示信息
                ToastUtil.show(requireContext(), "请输入正确的验证码");
            } else if (password.length() < 6) {
                // 弹出提示信息
                ToastUtil.show(requireContext(), "密码至少为6位");
            } else if (!password.equals(confirm)) {
                // 弹出提示信息
                ToastUtil.show(requireContext(), "密码不一致");
            } else {
                // 创建一个LoadingDialog对象，显示加载中的对话框
                final LoadingDialog loadingDialog = new LoadingDialog(requireContext(), "加载中");
                // 显示加载中的对话框
                loadingDialog.show();
                // 创建注册请求的回调
                final RegisterResultCallback registerCallback =
                        new RegisterResultCallback(this, loadingDialog, phoneNumber, confirm);
                // 创建更改密码请求的回调
                final ChangePassResultCallback changePassCallback =
                        new ChangePassResultCallback(this, loadingDialog, phoneNumber, confirm);
                // 根据启动类型，执行不同的请求方法
                if (startType.equals("NEW_CUSTOMER_REGISTER")) {
                    // 调用RequestManager类的userRegister方法，发送注册请求
                    RequestManager.userRegister(phoneNumber, code, password, "1", registerCallback);
                } else {
                    // 调用RequestManager类的changePass方法，发送更改密码请求
                    RequestManager.changePass(phoneNumber, code, password, changePassCallback);
                }
            }
        }
    }

    /**
     * The arguments must contain start_type, as FragmentWelcome sets it. With no arguments at all,
     * this line throws a NullPointerException. If the key is missing, startType stays null and the
     * later equals calls throw instead.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 调用父类的onCreate方法
        super.onCreate(savedInstanceState);
        // 从Fragment的参数中获取启动类型
        startType = getArguments().getString("start_type");
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 使用LayoutInflater将布局文件转换为View对象
        return inflater.inflate(R.layout.layout_activity_register, container, false);
    }

    /**
     * After a registration or a password change: the login page takes the place of this one, with
     * the account and the new password filled in.
     */
    public static void submitCredentials(FragmentRegister fragment, String account, String password) {
        // The keys username and password are what the login page receives. listener is set in
        // onAttach, so the fragment must still be attached when this method runs.
        FragmentLogin fragmentLogin = new FragmentLogin();
        Bundle bundle = new Bundle();
        bundle.putString("username", account);
        bundle.putString("password", password);
        fragmentLogin.setArguments(bundle);
        fragment.listener.switchFragment(fragmentLogin);
        // logo_next is the same drawable the welcome page passes when it opens the login page.
        fragment.listener.animateSwitch(R.drawable.logo_next);
    }

    /**
     * The class is inner (non-static) so its callbacks can reach codeButton. The timer is created
     * along with the fragment, before codeButton is looked up, so it must not be started before
     * onActivityCreated.
     */
    public final class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer() {
            // Counts down for 60000 ms in total, with one tick every 1000 ms.
            super(60000L, 1000L);
        }

        @Override
        public final void onFinish() {
            codeButton.setText("重新获取");
            codeButton.setClickable(true);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            codeButton.setClickable(false);
            // Whole seconds come from integer division: 59400 ms remaining shows 59秒后重新发送. The
            // button is set unclickable on every tick and becomes clickable again only in
            // onFinish.
            codeButton.setText(String.format(Locale.getDefault(), "%d秒后重新发送", millisUntilFinished / 1000L));
        }
    }
}
