package com.lorvato.renviro.module.login;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.lorvato.renviro.StandIn;
import com.lorvato.renviro.StandInTest;
import com.lorvato.renviro.databinding.DialogLoginSelectBinding;
import com.lorvato.renviro.module.login.activity.CodeLoginActivity;
import com.lorvato.renviro.module.login.activity.UVerifyLoginActivity;
import com.lorvato.renviro.module.login.activity.WeChatLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Function;

import login.LoginSelectDialog;
import session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login jobs, through the login screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StandInTest {

    private static Intent loginPage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.quasalor.login.LOGIN_PAGE").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return intent.setClassName(app, info.activityInfo.name);
    }

    /** The login page's "other ways" dialog, one of its rows clicked: the screen it starts. */
    private static Intent chooseInDialog(Function<DialogLoginSelectBinding, View> row) {
        WeChatLoginActivity w = Robolectric.buildActivity(WeChatLoginActivity.class, loginPage()).setup().get();
        w.binding.otherLoginText.performClick();
        LoginSelectDialog dialog = (LoginSelectDialog) ShadowDialog.getLatestDialog();
        row.apply((DialogLoginSelectBinding) dialog.binding).performClick();
        return shadowOf(w).getNextStartedActivity();
    }

    private static CodeLoginActivity codeLogin() {
        Intent intent = chooseInDialog(b -> b.phoneSms);
        assertEquals(CodeLoginActivity.Type.CODE_LOGIN, intent.getSerializableExtra("type"));
        CodeLoginActivity a = Robolectric.buildActivity(CodeLoginActivity.class, intent).setup().get();
        a.binding.cbParticipate.setChecked(true);
        return a;
    }

    @Test
    public void loginActionOpensLoginPageAndWeChatNeedsWeChat() {
        assertEquals(WeChatLoginActivity.class.getName(), loginPage().getComponent().getClassName());
        WeChatLoginActivity a = Robolectric.buildActivity(WeChatLoginActivity.class, loginPage()).setup().get();
        a.binding.agreementCheckBox.setChecked(true);
        a.binding.wechatLoginButton.performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void chooseLoginMethod() {
        Intent next = chooseInDialog(b -> b.phonePass);
        assertEquals(CodeLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CodeLoginActivity.Type.PASSWORD_LOGIN, next.getSerializableExtra("type"));
    }

    @Test
    public void smsCodeLogin() throws Exception {
        CodeLoginActivity a = codeLogin();
        a.binding.titleInput.setText("13711110001");
        a.binding.loginButton.performClick();
        StandIn.waitUntil(() -> a.getType() == CodeLoginActivity.Type.CODE_LOGIN_NEXT);
        a.binding.codeInput.setText(StandIn.smsCode("13711110001"));
        a.binding.loginButton.performClick();
        StandIn.waitUntil(UserSession::isLoggedIn);
        assertEquals("13711110001", UserSession.loadUser().phone);
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongCodeAndEmptyPhone() throws Exception {
        CodeLoginActivity a = codeLogin();
        a.binding.loginButton.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        a.binding.titleInput.setText("13711110002");
        a.binding.loginButton.performClick();
        StandIn.waitUntil(() -> a.getType() == CodeLoginActivity.Type.CODE_LOGIN_NEXT);
        String code = StandIn.smsCode("13711110002");
        a.binding.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        a.binding.loginButton.performClick();
        StandIn.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void passwordLogin() throws Exception {
        CodeLoginActivity a = codeLogin();
        a.binding.switchText.performClick();
        assertEquals(View.VISIBLE, a.binding.passwordInput.getVisibility());
        a.binding.titleInput.setText("13800138000");
        a.binding.passwordInput.setText("renviro2024");
        a.binding.loginButton.performClick();
        StandIn.waitUntil(UserSession::isLoggedIn);
        assertEquals("13800138000", UserSession.loadUser().phone);
    }

    @Test
    public void oneKeyLoginFallsBackToCodeLogin() {
        Intent intent = chooseInDialog(b -> b.phoneOneKey);
        ActivityController<UVerifyLoginActivity> c = Robolectric.buildActivity(UVerifyLoginActivity.class, intent).setup();
        assertTrue(c.get().isFinishing());
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(CodeLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("一键登录失败，请使用验证码登录", ShadowToast.getTextOfLatestToast());
    }
}
