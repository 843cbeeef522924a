/*
 * Shows the about screen. It titles the top bar from the activity title, fills the version label
 * from the installed package's versionName, and wires the policy, service, membership-agreement
 * and update rows to click listeners that each receive this activity. All of it runs once in
 * onCreate, after the layout is set.
 */
package com.lorvato.renviro.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorvato.renviro.R;
import com.lorvato.renviro.common.base.BaseActivity;
import com.lorvato.renviro.common.widget.TopBar;

import app.words.core.ui.setting.MembershipAgreementClickListener;
import app.words.core.ui.setting.PolicyClickListener;
import app.words.core.ui.setting.ServiceClickListener;
import app.words.core.ui.setting.UpdateClickListener;

public class AboutActivity extends BaseActivity {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, AboutActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle(getTitle().toString());
        TextView versionText = findViewById(R.id.version_text);
        try {
            // activityContext is assigned in BaseActivity.onCreate, so it can be used here only
            // because super.onCreate has already run. If the package lookup throws, the label
            // keeps whatever text the layout gave it.
            PackageManager pm = activityContext.getApplicationContext().getPackageManager();
            // 包管理操作管理类
            PackageInfo pi = pm.getPackageInfo(activityContext.getPackageName(), 0);
            // A versionName of x is shown as "V x".
            versionText.setText(String.format("V %s", pi.versionName));
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        findViewById(R.id.policy_layout).setOnClickListener(new PolicyClickListener(this));
        findViewById(R.id.service_layout).setOnClickListener(new ServiceClickListener(this));
        findViewById(R.id.membership_agreement_layout).setOnClickListener(new MembershipAgreementClickListener(this));
        //版本更新
        findViewById(R.id.updata_layout).setOnClickListener(new UpdateClickListener(this));
    }
}
