/*
 * Shows whether the location and storage permissions are granted and sends the user to the system
 * app details page to change them. Both labels are bound in onCreate. Their status text is
 * refreshed in onStart, so it reflects changes made in system settings once the user comes back.
 * Both labels open the same settings page.
 */
package com.lorvato.renviro.module.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.ui.handlers.OnClickDispatcher;

import com.lorvato.renviro.R;
import com.quasalor.common.base.BaseActivity;
import com.quasalor.common.view.RightArrowIconLabel;
import com.quasalor.common.view.TopBarView;

public class ActivityPrivacyCenter extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;

    public RightArrowIconLabel locationLabel;

    public RightArrowIconLabel storageLabel;

    public final void openAppSettings() {
        // The APPLICATION_DETAILS_SETTINGS action needs a package: URI that names this app, built
        // here from getPackageName().
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.locationLabel) {
            openAppSettings();
        }
        if (view.getId() == R.id.storageLabel) {
            openAppSettings();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_center);
        RightArrowIconLabel rightArrowIconLabel = (RightArrowIconLabel) findViewById(R.id.locationLabel);
        this.locationLabel = rightArrowIconLabel;
        rightArrowIconLabel.setOnClickListener(this);
        RightArrowIconLabel rightArrowIconLabel2 = (RightArrowIconLabel) findViewById(R.id.storageLabel);
        this.storageLabel = rightArrowIconLabel2;
        rightArrowIconLabel2.setOnClickListener(this);
        ((TopBarView) findViewById(R.id.topBar)).setOnBackClick(new OnClickDispatcher(this, 1));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A checkSelfPermission result of 0 is PERMISSION_GRANTED; any other result picks the
        // second label text.
        this.locationLabel.setDesc(ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 ? "已开启" : "未开启");
        this.storageLabel.setDesc(ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 ? "已开启" : "未开启");
    }
}
