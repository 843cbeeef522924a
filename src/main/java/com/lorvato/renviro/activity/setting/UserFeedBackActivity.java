/*
 * Collects feedback text and a reply email from a logged-in user and posts them as a form.
 * onCreate binds the two fields through ButterKnife, then closes the screen with a toast if no
 * user is stored. The submit click checks login again, validates both inputs, and prefixes the
 * text with the app version. It then sends an asynchronous request whose result goes to
 * FeedbackResultCallback.
 */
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

import android.text.TextUtils;

import app.common.util.PrefUtils;
import core.module.base.net.ResultCallbackAdapter;
import app.words.core.ui.setting.FeedbackResultCallback;
import com.zhy.http.okhttp.builder.PostFormBuilder.FileInput;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserFeedBackActivity extends BaseActivity {
    /**
     * Set once in onCreate. It is sent later both as the authorization header and as the userid
     * form parameter.
     */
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
            ToastUtil.show("请登录");
            // finish() does not end onCreate. The method returns normally and userId stays null.
            finish();
        } else {
            this.userId = userBean.getId();
        }
    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked(View view) {
        //检验邮箱地址和反馈内容
        if (view.getId() == R.id.submit_btn) {
            // Checked again at submit time, separately from the check in onCreate.
            if (PrefUtils.getUser() == null) {
                ToastUtil.show("注册后才能反馈哦");
                return;
            }
            if (TextUtils.isEmpty(feedbackEt.getText().toString())) {
                ToastUtil.show("请输入你所反馈的意见");
            } else {
                String emailAddress = emailEditText.getText().toString();
                // Only an empty string fails here. Text made only of spaces passes, then fails the
                // pattern once trimmed.
                if (emailAddress.isEmpty()) {
                    ToastUtil.show("请输入用于接受反馈回复的邮箱");
                } else if (!emailAddress.trim().matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")) {
                    ToastUtil.show("邮箱格式不正确");
                } else {
                    String phoneNumber = PrefUtils.getUser().getUserPhone();
                    // Fallback label that is kept if the package lookup throws.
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
                    // For example, a versionName of x and the text "hi" give "版本号:x->hi".
                    String content = versionName + "->" + feedback;
                    FeedbackResultCallback callback = new FeedbackResultCallback(this);
                    //提交反馈到服务器
                    ArrayList<FileInput> files = new ArrayList<>();
                    Map<String, String> headers = new LinkedHashMap<>();
                    headers.put("authorization", userId);
                    Map<String, String> params = new LinkedHashMap<>();
                    params.put("userid", userId);
                    params.put("content", content);
                    params.put("phone", phoneNumber);
                    // The email address is sent under the qqno key.
                    params.put("qqno", emailAddress);
                    PostFormRequest request = new PostFormRequest("https://api.example/app/user/addFeedback", null, params, headers, files, 0);
                    // The request runs asynchronously. ResultCallbackAdapter passes its outcome on
                    // to FeedbackResultCallback, which holds this activity.
                    new RequestCall(request).execute(new ResultCallbackAdapter(callback));
                }
            }
        }
    }
}
