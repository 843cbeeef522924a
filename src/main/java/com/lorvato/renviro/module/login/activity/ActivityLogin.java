/*
 * Hosts the login flow in one container, main_frame, which shows a welcome page first and is then
 * swapped among the welcome, login and register pages. Fragments drive this activity through the
 * SwitchListener methods. switchFragment posts the swap to the current thread's message queue.
 * animateSwitch animates the logo and title, then posts a second task 300 ms later with the
 * resource id it was given. The back key steps from login or register back to welcome, and closes
 * the activity only from there.
 */
package com.lorvato.renviro.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvato.renviro.R;
import com.lorvato.renviro.base.BaseActivity;
import com.lorvato.renviro.module.login.fragment.FragmentLogin;
import com.lorvato.renviro.module.login.fragment.FragmentRegister;
import com.lorvato.renviro.module.login.fragment.FragmentWelcome;
import com.lorvato.renviro.utils.NetworkUtil;

import o3.SwitchListener;
import s1.AnswerSaveTask;

// 声明一个登录活动类，继承自基础活动类，并实现切换监听器接口
public class ActivityLogin extends BaseActivity implements SwitchListener {

    // 声明一个默认索引常量，值为0
    public static final int DEFAULT_INDEX = 0;

    /**
     * Opens this screen with an explicit Intent built from the caller's context.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ActivityLogin.class));
    }

    // 声明一个分段管理器实例变量
    public FragmentManager fragmentManager;
    // 声明一个事务处理实例变量
    public FragmentTransaction fragmentTransaction;

    // 声明两个视图实例变量，分别用于显示Logo和标题
    public ImageView logoView;
    /**
     * Both views are looked up in onCreate, so animateSwitch must not be called before onCreate
     * has run.
     */
    public TextView titleView;

    // 切换分段的方法，参数为要切换到的分段实例对象
    @Override
    public final void switchFragment(Fragment target) {
        // 通过Handler立即投递切换任务
        new Handler().postDelayed(new AnswerSaveTask(2, this, target), 0L);
    }

    // 切换动画的方法，参数为传给切换任务的资源ID
    @Override
    public final void animateSwitch(int animResId) {
        // 对Logo和标题分别加载并启动资源ID为2130772033的动画
        logoView.startAnimation(AnimationUtils.loadAnimation(this, 2130772033));
        // Each view loads the animation separately, so each gets its own Animation instance. The
        // animResId argument is not used for these animations; it is handed on unchanged to the
        // delayed task.
        titleView.startAnimation(AnimationUtils.loadAnimation(this, 2130772033));
        // 延迟300毫秒后进行动画切换
        new Handler().postDelayed(new SwitchAnimationTask(this, animResId), 300L);
    }

    // 创建活动时触发的回调方法，参数为保存的实例状态对象
    @Override
    public final void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // 调用父类的onCreate方法，处理保存的实例状态
        super.onCreate(savedInstanceState);
        // 设置活动的布局文件为layout_activity_login.xml
        setContentView(R.layout.layout_activity_login);
        // 查找Logo和标题的视图实例对象
        logoView = findViewById(R.id.logo_frame_other);
        // The fragment manager fetched below is stored in a field because onKeyDown reads it later
        // to find the page currently in main_frame.
        titleView = findViewById(R.id.main_logo_text);
        // 创建一个FragmentWelcome分段实例对象
        FragmentWelcome fragmentLogin = new FragmentWelcome();
        // 获取分段管理器实例对象
        fragmentManager = getSupportFragmentManager();
        // 开始事务处理
        fragmentTransaction = fragmentManager.beginTransaction();
        // 替换布局中的主要框架容器，将FragmentWelcome分段添加到布局中
        fragmentTransaction.replace(R.id.main_frame, fragmentLogin);
        // 提交
        fragmentTransaction.commit();
        // 获取当前窗口
        Window window = getWindow();
        // 根据当前显示模式设置状态栏样式
        if (!NetworkUtil.isNightMode(this)) {
            // 非深色模式时，布局延伸到状态栏下方并使用浅色状态栏（深色图标）
            window.getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // 深色模式时，只让布局延伸到状态栏下方
            window.getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // 由窗口负责绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色为指定颜色
        window.setStatusBarColor(getResources().getColor(R.color.white));
    }

    // 销毁活动时调用的回调方法
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    // 处理按键事件的回调方法
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 获取主要框架的分段实例对象
        Fragment findFragmentWelcome = fragmentManager.findFragmentById(R.id.main_frame);
        // 当按键是返回键时
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果当前分段是登录页面或注册页面
            if (findFragmentWelcome instanceof FragmentLogin || findFragmentWelcome instanceof FragmentRegister) {
                // 创建一个欢迎页面的分段实例对象
                FragmentWelcome fragmentWelcome = new FragmentWelcome();
                // 立即投递切换到欢迎页面的任务
                new Handler().postDelayed(new AnswerSaveTask(2, this, fragmentWelcome), 0L);
                // 设置logo为后退按钮
                int logoResId = R.drawable.logo_back;
                // 应用动画
                animateSwitch(logoResId);
                // Returning true consumes the back press, so the default handling that would close
                // the activity does not run.
                return true;
            } else {
                // 否则，关闭当前活动
                finish();
                // On the welcome page, or when main_frame holds nothing, back finishes the
                // activity directly.
                return false;
            }
        }
        // 调用父类的默认处理方式
        return super.onKeyDown(keyCode, event);
    }
}
