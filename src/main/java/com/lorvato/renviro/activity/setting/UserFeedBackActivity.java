package com.lorvato.renviro.activity.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvato.renviro.R;
import com.lorvato.renviro.common.base.BaseActivity;
import com.lorvato.renviro.common.bean.UserBean;

import lib.base.android.util.DensityUtil;

import app.shared.util.PrefUtils;
import app.words.core.net.ResultCallbackAdapter;
import app.words.core.ui.setting.FeedbackResultCallback;
import e.s.a.a.d.c_2;
import e.s.a.a.g.e_2;
import e.s.a.a.g.f_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserFeedBackActivity extends BaseActivity {
    public String userId;
    @BindView(R.id.feedback_et)
    public EditText feedbackEt;
    @BindView(R.id.email_et)
    public EditText emailEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feedback);
        ButterKnife.bind(this);
        //判断是否已经登陆
        UserBean.AppUserBean userBean = PrefUtils.getUser();
        if (userBean == null) {
            PrefUtils.showToast("请登录");
            finish();
        } else {
            this.userId = userBean.getId();
        }
    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked(View view) {
        //检验邮箱地址和反馈内容
        if (view.getId() == R.id.submit_btn) {
            if (PrefUtils.getUser() == null) {
                PrefUtils.showToast("注册后才能反馈哦");
                return;
            }
            if (DensityUtil.isEmptyText(feedbackEt.getText().toString())) {
                PrefUtils.showToast("请输入你所反馈的意见");
            } else {
                String emailAddress = emailEditText.getText().toString();
                if (emailAddress.isEmpty()) {
                    PrefUtils.showToast("请输入用于接受反馈回复的邮箱");
                } else if (!emailAddress.trim().matches("[a-zA-Z0-9]+@[a-zA-Z0-9]+\\.[a-zA-Z]+")) {
                    PrefUtils.showToast("邮箱格式不正确");
                } else {
                    String phoneNumber = PrefUtils.getUser().getUserPhone();
                    String versionName = "版本号:获取失败";
                    try {
                        PackageManager pm = activityContext.getApplicationContext().getPackageManager();
                        // 包管理操作管理类
                        PackageInfo pi = pm.getPackageInfo(activityContext.getPackageName(), 0);
                        versionName = String.format("版本号:%s", pi.versionName);
                    } catch (PackageManager.NameNotFoundException ignored) {

                    }
                    String feedback =  this.feedbackEt.getText().toString();
                    String userId = this.userId;
                    String content = versionName + "->" + feedback;
                    FeedbackResultCallback callback = new FeedbackResultCallback(this);
                    //提交反馈到服务器
                    ArrayList<c_2> files = new ArrayList<>();
                    Map<String, String> headers = new LinkedHashMap<>();
                    headers.put("authorization", userId);
                    Map<String, String> params = new LinkedHashMap<>();
                    params.put("userid", userId);
                    params.put("content", content);
                    params.put("phone", phoneNumber);
                    params.put("qqno", emailAddress);
                    e_2 request = new e_2("http://api.example:80/app/user/addFeedback", null, params, headers, files, 0);
                    new f_2(request).a(new ResultCallbackAdapter(callback));
                }
            }
        }
    }
}
