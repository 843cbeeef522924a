package com.lorvato.renviro.module.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvato.renviro.R;
import com.lorvato.renviro.StandInTest;
import com.lorvato.renviro.databinding.ActivityAccountSafeBinding;
import com.lorvato.renviro.module.MainActivity;

import com.lorvato.renviro.StandIn;
import com.lorvato.renviro.module.setting.activity.ActivityDeleteAccount;
import com.quasalor.bean.LocalUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Function;

import session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, through the account screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends StandInTest {

    /** The account page as the app opens it: the mine tab of the main screen, its account row. */
    private static AccountSafeActivity accountPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.minePage).performClick();
        StandIn.waitUntil(() -> main.findViewById(R.id.tvAccount) != null);
        main.findViewById(R.id.tvAccount).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountSafeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AccountSafeActivity.class, next).setup().get();
    }

    /** The screen that a row of the account page starts. */
    private static <T extends Activity> T fromAccountPage(Class<T> screen, Function<ActivityAccountSafeBinding, View> row) throws Exception {
        AccountSafeActivity a = accountPage();
        row.apply(a.binding).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void accountAndSecurityShowsTheAccount() throws Exception {
        StandIn.signIn("13722220001");
        AccountSafeActivity a = accountPage();
        // The phone row's mask pattern is a hidden blank in the code: its refresh ends there.
        assertEquals(UserSession.loadUser().nickname, a.binding.labelItem1.getDesc());
        a.binding.labelItem1.performClick();
        assertEquals(NicknameChangeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeNickname() throws Exception {
        StandIn.signIn("13722220002");
        NicknameChangeActivity a = fromAccountPage(NicknameChangeActivity.class, b -> b.labelItem1);
        a.binding.nicknameEditText.setText("");
        a.binding.submitButton.performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        a.binding.nicknameEditText.setText("新昵称");
        a.binding.submitButton.performClick();
        StandIn.waitUntil(a::isFinishing);
        assertEquals("新昵称", UserSession.loadUser().nickname);
    }

    @Test
    public void bindAnotherPhone() throws Exception {
        StandIn.signIn("13722220003");
        BindPhoneActivity a = fromAccountPage(BindPhoneActivity.class, b -> b.labelItem5);
        a.binding.phoneInput.setText("13722229003");
        a.binding.sendCodeText.performClick();
        StandIn.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        a.binding.codeInput.setText(StandIn.smsCode("13722229003"));
        a.binding.confirmButton.performClick();
        StandIn.waitUntil(() -> "13722229003".equals(UserSession.loadUser().phone));
    }

    @Test
    public void changePassword() throws Exception {
        StandIn.signIn("13722220004");
        ChangePasswordActivity a = fromAccountPage(ChangePasswordActivity.class, b -> b.labelItem4);
        a.binding.sendCodeText.performClick();
        StandIn.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        a.binding.codeInput.setText(StandIn.smsCode("13722220004"));
        a.binding.passwordInput.setText("secret-4");
        a.binding.confirmButton.performClick();
        StandIn.waitUntil(a::isFinishing);
        assertEquals(200, StandIn.call("app/login/login", "userphone=13722220004&password=secret-4").get("status").getAsInt());
    }

    @Test
    public void closeAccount() throws Exception {
        StandIn.signIn("13722220005");
        ActivityDeleteAccount a = fromAccountPage(ActivityDeleteAccount.class, b -> b.labelItem6);
        a.sendCodeView.performClick();
        StandIn.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        a.codeEditText.setText(StandIn.smsCode("13722220005"));
        a.findViewById(com.lorvato.renviro.R.id.delAccountConfirm).performClick();
        // Retrofit answers on its own thread here (not Dalvik), so wait for the whole callback: logout, then the splash page.
        StandIn.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertFalse(UserSession.isLoggedIn());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.quasalor.SPLASH_PAGE", next.getAction());
        assertEquals(400, StandIn.call("app/login/login", "userphone=13722220005&password=x").get("status").getAsInt());
    }

    @Test
    public void userInfoStaysFresh() throws Exception {
        LocalUser user = StandIn.signIn("13722220006");
        StandIn.call("app/user/setNickname", "token=" + user.token + "&nickname=" + java.net.URLEncoder.encode("别处改的", "UTF-8"));
        // The main screen refreshes the user on start (UserInfoRepo).
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.waitUntil(() -> "别处改的".equals(UserSession.loadUser().nickname));
        assertTrue(UserSession.isLoggedIn());
        assertFalse(UserSession.loadUser().isPay());
    }
}
