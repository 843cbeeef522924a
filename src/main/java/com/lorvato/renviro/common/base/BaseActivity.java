/*
 * Base for the app's activities. onCreate stores the activity as activityContext and locks
 * portrait orientation. It also lays content out under a transparent status bar whose icon colour
 * follows the current night mode. Subclasses must call super.onCreate before reading
 * activityContext; AboutActivity and UserFeedBackActivity both do so before their package-manager
 * lookups.
 */
package com.lorvato.renviro.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;

/*
** BaseActivtiy 主要实现屏幕适配的效果,和广告的基本框架
* */
public abstract class BaseActivity extends AppCompatActivity {
    public Context activityContext;
    public AdSlot adSlot;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityContext = this;
        //锁定竖屏
        this.setRequestedOrientation(1);
        Window window = this.getWindow();
        // Masking keeps only the night bits of uiMode. Both "undefined" and "no" count as light,
        // so only "yes" turns on dark handling.
        final int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkMode = false;
        if (mode == Configuration.UI_MODE_NIGHT_UNDEFINED) { // 默认模式，未定义
            isDarkMode = false;
        } else if (mode == Configuration.UI_MODE_NIGHT_NO) { // 亮色模式
            isDarkMode = false;
        } else if (mode == Configuration.UI_MODE_NIGHT_YES) { // 深色模式
            isDarkMode = true;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // The light-status-bar flag exists only from API 23. On API 21 and 22 the branch below
            // uses a translucent status bar instead.
            if (Build.VERSION.SDK_INT >= 23) {
                //根据当前的模式设置,状态栏字体颜色
                if (!isDarkMode) {
                    //设置字体颜色为黑色
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    //设置字体颜色为白色
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // Both lines run on API 21 and later; below that the whole block is skipped and the
            // window keeps its default status bar. Drawing system bar backgrounds is needed for
            // setStatusBarColor to apply. With the fullscreen layout flag, the content then shows
            // through the transparent bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
