/*
 * A short-lived dispatcher. The static starters pack a mode into the intent under type, plus
 * needMore, rtype or list as needed. onCreate reads the mode back, opens the matching memorize,
 * review or spelling screen and finishes itself in the same call.
 */
package com.lorvato.renviro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lorvato.renviro.R;
import com.lorvato.renviro.common.base.BaseActivity;
import com.lorvato.renviro.plan.ui.MemorizeWordActivity;
import com.lorvato.renviro.sqlite.bean.WordTable;

import java.util.ArrayList;

/**
 * @Description: 方式选择界面或者其他的嵌入式的页面
 */
public class NumberActivity extends BaseActivity {


    /** 背词入口页面 */
    public static void startActivity(Context context, boolean isUserClick) {
        // needMore is stored as a boolean here, but onCreate passes it on as 1 or 0; for example,
        // true becomes MemorizeWordActivity mode 1.
        Intent intent = new Intent(context, NumberActivity.class);
        intent.putExtra("needMore", isUserClick);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, NumberActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int type, int rType, ArrayList<WordTable> words) {
        Intent intent = new Intent(context, NumberActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("rtype", rType);
        // The list is read back only for type 2 and type 3. Type 1 never carries or reads it.
        intent.putParcelableArrayListExtra("list", words);
        context.startActivity(intent);
    }

    public int type; /* 1背词 2复习 3拼写*/
    public long lastToastTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_chioce);

        // A missing type reads as 0, which matches no case, so the activity finishes without
        // opening anything.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                //开始背词
                MemorizeWordActivity.startActivity(this, getIntent().getBooleanExtra("needMore", false) ? 1 : 0);
                break;
            case 2:
                //开始复习
                int rType = getIntent().getIntExtra("rtype", 0);
                ReviewSelectionActivity.startActivity(this, rType, getIntent().getParcelableArrayListExtra("list"));
                break;
            case 3:
                //开始拼写
                WordSpellingActivity.startActivity(this, getIntent().getParcelableArrayListExtra("list"));
                break;
        }

        // Finishing right after starting the next screen takes this dispatcher off the back stack,
        // so back from the chosen screen does not return here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In memorize and review mode the back key is swallowed silently. In other modes it is
            // also consumed, and the only effect is a toast.
            if (type == 1 || type == 2) return true;

            //防止重复点击
            long curTime = System.currentTimeMillis();
            // The 2000 ms gap limits the toast to once per two seconds. For example, presses at 0,
            // 1500 and 2100 ms (lastToastTime starting at 0) show it at 0 and 2100 only.
            if ((curTime - lastToastTime) > 2000L) {
                Toast.makeText(this, "正在加载单词数据，再按一次退出", Toast.LENGTH_SHORT).show();
                lastToastTime = curTime;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
