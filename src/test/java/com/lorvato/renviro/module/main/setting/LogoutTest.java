package com.lorvato.renviro.module.main.setting;

import android.app.Dialog;

import com.lorvato.renviro.R;
import com.lorvato.renviro.StandIn;
import com.lorvato.renviro.StandInTest;
import com.lorvato.renviro.module.MainActivity;
import com.quasalor.bean.LocalUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import session.UserSession;

import static org.junit.Assert.assertEquals;

/** Log out from the mine tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends StandInTest {

    @Test
    public void logoutFromMineTab() throws Exception {
        LocalUser user = StandIn.signIn("13733330001");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.minePage).performClick();
        StandIn.waitUntil(() -> a.findViewById(R.id.tvLogout) != null);
        a.findViewById(R.id.tvLogout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.quasalor.common.R.id.tv_confirm).performClick();
        StandIn.waitUntil(() -> !UserSession.isLoggedIn());
        assertEquals(401, StandIn.call("app/user/userInfo", "token=" + user.token).get("status").getAsInt());
    }
}
