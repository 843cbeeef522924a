/*
 * The first page of the login flow. The login, register and demo buttons each go ahead only when
 * the agreement box is ticked, while the two agreement texts open a web page without that check.
 * Navigation goes through the host activity, cast to SwitchListener in onAttach. Each move builds
 * the next page, passes it to switchFragment, and starts the logo animation with a drawable
 * specific to that page.
 */
package com.lorvato.renviro.module.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorvato.renviro.R;
import com.lorvato.renviro.module.setting.ActivityWebView;

import org.jetbrains.annotations.NotNull;

import toast.ToastUtil;
import o3.SwitchListener;

// 定义一个Fragment类，继承自AndroidX的Fragment基类，实现OnClickListener接口，用于处理点击事件
public class FragmentWelcome extends Fragment implements View.OnClickListener {

    // 声明一个SwitchListener类型的成员变量，用于切换界面的监听器
    public SwitchListener listener;

    // 声明一个CheckBox类型的成员变量，用于表示用户是否同意了协议和隐私政策
    public CheckBox agreementCheck;

    // 定义了一个 checkAgreement 方法，该方法返回一个布尔值，用于判断用户是否同意了协议和隐私政策
    public final Boolean checkAgreement() {
        // The returned Boolean is unboxed where it is combined with &&. Because && short-circuits,
        // this toast appears only when one of the three guarded buttons is clicked.
        if (!agreementCheck.isChecked()) {
            // 调用 ToastUtil 类的 showWithIcon 方法，显示带图标的提示信息
            ToastUtil.show(getContext(), R.drawable.ic_7, "您需要勾选同意《用户协议》及《隐私政策》");
            // 返回 false，表示用户没有同意协议和隐私政策
            return Boolean.FALSE;
        }
        // 返回 true，表示用户已经同意了协议和隐私政策
        return Boolean.TRUE;
    }

    // 定义了一个方法 onActivityCreated，该方法在活动创建时被调用，用于初始化视图
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // agreementCheck is assigned only in this method, so checkAgreement must not run before it
        // has finished.
        super.onActivityCreated(savedInstanceState);
        // 获取登录按钮
        final Button loginButton = getView().findViewById(R.id.login_button);
        // 设置登录按钮的点击事件监听器
        loginButton.setOnClickListener(this);
        // 获取注册按钮
        final Button registerButton = getView().findViewById(R.id.register_button);
        // 设置注册按钮的点击事件监听器
        registerButton.setOnClickListener(this);

        final Button demoButton = getView().findViewById(R.id.demo_button);
        // 设置体验按钮的点击事件监听器
        demoButton.setOnClickListener(this);
        // 获取复选框，用于表示用户是否同意了协议和隐私政策
        agreementCheck = getView().findViewById(R.id.check_for_agreement);

        // The two agreement texts also route their clicks to onClick, but unlike the buttons they
        // are not gated by the check box.
        final TextView userAgreement = getView().findViewById(R.id.agreement_user);
        // 设置用户协议的点击事件监听器
        userAgreement.setOnClickListener(this);
        // 获取隐私政策的文本视图
        final TextView privacyPolicy = getView().findViewById(R.id.agreement_privacy);
        // 设置隐私政策的点击事件监听器
        privacyPolicy.setOnClickListener(this);
    }

    /**
     * The host must implement SwitchListener, or this cast throws a ClassCastException;
     * ActivityLogin implements it.
     */
    @Override
    public final void onAttach(@NonNull @NotNull Context context) {
        // 调用父类的 onAttach 方法，处理上下文对象
        super.onAttach(context);
        // 将上下文对象强制转换为SwitchListener接口类型，用于切换界面
        listener = (SwitchListener) context;
    }

    @Override
    public final void onClick(View v) {
        // switchFragment posts the page swap, so the swap runs after this click handler returns,
        // whereas animateSwitch starts the logo animation immediately.
        if (v.getId() == R.id.login_button && checkAgreement()) {
            // 当点击了登录按钮，并且用户同意了协议和隐私政策，执行以下操作
            // 创建一个FragmentLogin实例，用于显示登录界面
            FragmentLogin fragmentLogin = new FragmentLogin();
            // 调用监听器的switchFragment方法，传入FragmentLogin实例，切换到登录界面
            listener.switchFragment(fragmentLogin);
            // 调用监听器的animateSwitch方法，传入R.drawable.logo_next，唤醒登录界面的动画效果
            listener.animateSwitch(R.drawable.logo_next);
        }
        // The start_type value must be exactly NEW_CUSTOMER_REGISTER for FragmentRegister to treat
        // the page as new-account registration; any other value makes it a password change page.
        if (v.getId() == R.id.register_button && checkAgreement()) {
            // 当点击了注册按钮，并且用户同意了协议和隐私政策，执行以下操作
            // 创建一个FragmentRegister实例，用于显示注册界面
            Fragment fragmentRegister = new FragmentRegister();
            // 创建一个Bundle实例，用于传递参数
            Bundle bundle = new Bundle();
            // 设置参数的键和值，表示注册的类型是新用户注册
            bundle.putString("start_type", "NEW_CUSTOMER_REGISTER");
            // 将参数设置给FragmentRegister实例
            fragmentRegister.setArguments(bundle);
            // 调用监听器的switchFragment方法，传入FragmentRegister实例，切换到注册界面
            listener.switchFragment(fragmentRegister);
            // 调用监听器的animateSwitch方法，传入R.drawable.logo_register，唤醒注册界面的动画效果
            listener.animateSwitch(R.drawable.logo_register);
        }
        // The demo start is gated by the same agreement check as login and register.
        if (v.getId() == R.id.demo_button && checkAgreement()) {
            listener.startDemo();
        }
        // Opens ActivityWebView with a title and a page address; reading the terms needs no
        // agreement tick.
        if (v.getId() == R.id.agreement_user) {
            // 当点击了用户协议的文本视图，执行以下操作
            // 调用ActivityWebView的startActivity方法，传入当前上下文对象，协议的标题，和协议的地址
            ActivityWebView.startActivity(getContext(), "用户使用协议", "https://app.example/protocol/protocol.html");
        }
        if (v.getId() == R.id.agreement_privacy) {
            // 当点击了隐私政策的文本视图，执行以下操作
            // 调用ActivityWebView的startActivity方法，传入当前上下文对象，协议的标题，和协议的地址
            ActivityWebView.startActivity(getContext(), "隐私政策", "https://app.example/protocol/privacyAgreement.html");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 调用父类的onCreate方法
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 使用LayoutInflater将布局文件转换为View对象
        return inflater.inflate(R.layout.layout_activity_welcome, container, false);
    }

}
