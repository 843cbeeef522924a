package com.lorvato.renviro;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quasalor.bean.LocalUser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import session.UserSession;
import stubserver.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers around the stand-in server: start it, read the SMS codes it "sends", sign a user in. */
public final class StandIn {
    private StandIn() {
    }

    public static String url() throws IOException {
        return StandInServer.start().url();
    }

    /** POST form (or GET without form) to the stand-in server; the answer's envelope. */
    public static JsonObject call(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url() + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** The latest SMS code the stand-in server sent to the phone. */
    public static String smsCode(String phone) throws IOException {
        return call("stub/sms?phone=" + phone, null).getAsJsonObject("data").get("code").getAsString();
    }

    /** Signs in with an SMS code (a new phone becomes a new account) and keeps the session as the app does. */
    public static LocalUser signIn(String phone) throws IOException, InterruptedException {
        // A screen's user-info refresh still on its way would save its own user over this one: let it land first.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        call("app/sms/send", "action=login&phone=" + phone);
        JsonObject u = call("app/login/codeLogin", "phone=" + phone + "&code=" + smsCode(phone)).getAsJsonObject("data");
        LocalUser user = new LocalUser(u.get("id").getAsString(), u.get("display_id").getAsString(), u.get("phone").getAsString(),
                u.get("nickname").getAsString(), u.get("token").getAsString(), u.get("member_level").getAsInt(),
                u.get("vip_expired_time").getAsLong());
        UserSession.saveUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
