package com.lorvato.renviro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvato.renviro.R;
import com.lorvato.renviro.activity.setting.AboutActivity;
import com.lorvato.renviro.activity.setting.SettingActivity;
import com.lorvato.renviro.common.base.BaseActivity;
import com.lorvato.renviro.common.bean.UserBean;
import com.lorvato.renviro.module.home.HomeFragment;
import com.lorvato.renviro.module.review.NewReviewFragment;
import com.lorvato.renviro.plan.ui.ShareActivity;
import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.sqlite.table.ProgressTable;

import lib.app.core.activity.ConstConfigReceiver;
import lib.app.core.activity.LoginEntryClickListener;
import lib.app.core.activity.PlanMadeListener;
import lib.app.core.activity.StartupRunnable;
import lib.app.core.activity.TipConfirmListener;
import lib.app.core.activity.UserInfoListener;
import lib.app.core.data.link.ExternalLink;
import com.lorvato.renviro.module.main.setting.MineFragment;
import core.module.base.net.ResultCallbackAdapter;
import app.words.core.dialog.PlanMakeDialogFragment;
import com.lorvato.renviro.module.main.treeview.NewTreeFragment;
import lib.app.core.page.TipDialog;
import app.common.util.PrefUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder.FileInput;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.litepal.LitePal;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.navigation_view)
    public BottomNavigationView navigationView;//底部导航栏

    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout; //菜单抽屉布局

    @BindView(R.id.userphone)
    public TextView userphone;

    @BindView(R.id.yijianchi_number)
    public TextView yijianchi_number;

    @BindView(R.id.learned)
    public TextView learned;

    @BindView(R.id.homeTitle)
    public TextView homeTitle;

    @BindView(R.id.clockinview)
    public ImageView clockInView;

    public FragmentManager fragmentManager;
    public HomeFragment homeFragment;
    public NewTreeFragment rootBookFragment;
    public Fragment currentFragment;
    public FragmentTransaction fragmentTransaction;

    public static boolean exitPending = false;

    public void hideClockIn() {
        clockInView.setVisibility(View.GONE);
    }

    public void setHomeTitle(String title) {
        homeTitle.setText(getResources().getString(R.string.select_tehe_exam, title));//设置首页的标题
    }

    public List<Fragment> fragments = new ArrayList<>();

    public LinearLayout headerLayout;

    public final String[] bookNames = {"高考","四级","六级","考研", "专四", "专八", "SAT", "GRE", "雅思", "托福", "全部"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The oldest main screen's own layout (activity_main is the current main screen's).
        setContentView(R.layout.activity_main_drawer);
        ButterKnife.bind(this);
        headerLayout = findViewById(R.id.headerLayout);
        clockInView.setVisibility(View.GONE);
        navigationView.setOnNavigationItemSelectedListener(this);
        Bundle homeArgs = new Bundle();
        homeFragment = new HomeFragment();
        homeFragment.setArguments(homeArgs);
        Bundle reviewArgs = new Bundle();
        NewReviewFragment reviewFragment = new NewReviewFragment();
        reviewFragment.setArguments(reviewArgs);
        Bundle rootBookArgs = new Bundle();
        rootBookArgs.putString("title", "词根书");
        rootBookFragment = new NewTreeFragment();
        rootBookFragment.setArguments(rootBookArgs);
        Bundle myArgs = new Bundle();
        MineFragment myFragment = new MineFragment();
        myFragment.setArguments(myArgs);

        fragments.add(homeFragment);
        fragments.add(reviewFragment);
        fragments.add(rootBookFragment);
        fragments.add(myFragment);
        fragments = this.fragments;
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        currentFragment = fragments.get(0);
        fragmentTransaction.replace(R.id.tb, currentFragment);
        fragmentTransaction.commit();

        boolean isFirstLogin = PrefUtils.shouldShowTip(0);
        if (isFirstLogin) {//显示提示对话框
            TipDialog protocolTipDialog = TipDialog.newInstance(0);
            protocolTipDialog.show(getSupportFragmentManager(), "温馨提示");
            protocolTipDialog.confirmListener = new TipConfirmListener(this);
        } else {
            isFirstLogin = PrefUtils.shouldShowTip(2);
            if (isFirstLogin) {
                TipDialog firstLoginDialog = TipDialog.newInstance(2);
                firstLoginDialog.show(getSupportFragmentManager(), "温馨提示");
            }
            new Thread(new StartupRunnable(this)).start();
        }
    }

    /** A bottom tab shows its page: the tabs follow the pages' order (home, review, root book, mine). */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int index = 0;
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            if (navigationView.getMenu().getItem(i) == item) {
                index = i;
            }
        }
        currentFragment = fragments.get(index);
        fragmentManager.beginTransaction().replace(R.id.tb, currentFragment).commit();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    public Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull final Message msg) {
            super.handleMessage(msg);
            exitPending = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPending) {
                exitPending = true;
                PrefUtils.showToast("再按一次退出程序");
                exitHandler.sendEmptyMessageDelayed(0, 2 * 1000);
            } else {
                finish();
                System.exit(0);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取服务器动态配置
        ConstConfigReceiver mHandler = new ConstConfigReceiver(this);
        GetRequest request = new GetRequest("http://app.example:3000/const_conf", null, null, null, 0);
        RequestCall client = new RequestCall(request);
        client.execute(new ResultCallbackAdapter(mHandler));
        //设置标题
        SharedPreferences sharedPreferences = getSharedPreferences("config",MODE_PRIVATE);
        int bookId = sharedPreferences.getInt("bookId",-1);
        setHomeTitle(bookId>=1&&bookId<=11?bookNames[bookId-1]:"未设置");


        UserBean.AppUserBean appUserBean = PrefUtils.getUser();
        if (appUserBean != null) {
            userphone.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);
            userphone.getPaint().setAntiAlias(true);
            String userId = appUserBean.getId();
            UserInfoListener callback = new UserInfoListener(this);
            ArrayList<FileInput> files = new ArrayList<>();
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userid", userId);
            PostFormRequest userRequest = new PostFormRequest("http://app.example:80/app/user/selectAppUserById", null, params, null, files, 0);
            new RequestCall(userRequest).execute(new ResultCallbackAdapter(callback));
            if (appUserBean.isPay()) {
                findViewById(2131296326).setVisibility(View.GONE);

            } else {
                findViewById(2131296326).setVisibility(View.VISIBLE);
            }
        } else {
            SpannableString ss = new SpannableString("点击进行登录/注册");
            ss.setSpan(new UnderlineSpan(), 0, 9, 0);

            userphone.setText(ss);
            userphone.setOnClickListener(new LoginEntryClickListener(this));
        }
        int allCount = LitePal.where("doneRate > 0").count(ProgressTable.class);
        yijianchi_number.setText(String.format(Locale.getDefault(), "%d天", allCount));


        learned.setText(String.format(Locale.getDefault(), "%d个", LitePal.where("isstudy = 1").count(WordTable.class)));
    }

    @OnClick({R.id.tv_exit, R.id.tv_pay, R.id.tv_customer_activity, R.id.tv_about, R.id.tv_read, R.id.homeTitle, R.id.search, R.id.settings, R.id.feature, R.id.clockinview, 2131296491})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(ExternalLink.URL));
                if (intent.resolveActivity(getPackageManager()) != null) { // 粗略判断是否安装了 . 防止奔溃
                    this.startActivity(intent);
                }
                break;
            case R.id.tv_pay:
                if (PrefUtils.getUser() != null) {
                    PayActivity.startActivity(this);
                } else {
                    PrefUtils.showToast("");
                }
                break;
            case R.id.tv_customer_activity:
                AboutActivity.startActivity(this);//关于
                break;
            case R.id.tv_about:
                SettingActivity.startActivity(this);//设置
                break;
            case R.id.tv_read:
                WebViewActivity.startActivity(this, getString(R.string.appUsageLink), "http://app.example/protocol/readme.html");
                break;
            case 2131296491:
                if (PrefUtils.getUser() == null) {
                    startActivity(new Intent(this, WelcomeActivity.class));
                    PrefUtils.setVisitor(false);
                    finish();
                }
                break;
            case R.id.homeTitle://记忆计划界面
                Bundle bundle = new Bundle();
                PlanMakeDialogFragment planDialog = new PlanMakeDialogFragment();
                planDialog.setArguments(bundle);
                planDialog.show(getSupportFragmentManager(), "plan_make");
                planDialog.planListener = new PlanMadeListener(this);
                break;
            case R.id.search://搜索界面
                SearchActivity.startActivity(this);
                break;
            case R.id.settings://侧边栏按钮
                if (!drawerLayout.isDrawerOpen(Gravity.START)) {//打开侧边栏
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.feature:
                WebViewActivity.startActivity(this, getString(R.string.appFeaturesLink), "http://app.example/protocol/features.html");
                break;
            case R.id.clockinview:
                ShareActivity.startActivity(this);//打卡
                break;
            default:
                break;
        }
    }
}
