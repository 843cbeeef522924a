package com.lorvato.renviro;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in Robolectric as Android does (the Application from the manifest,
 * then the manifest's LAUNCHER activity and whatever it starts), saves a PNG of each screen it reaches
 * under target/screenshots and prints the texts the screen shows. With the privacy dialog up it saves
 * that screen, then presses the dialog's confirm button (the user's "agree") and follows to the next screen.
 * The stand-in server (stubs/server) is started first, on loopback.
 * Not a test (its name matches no surefire pattern): `mvn -B test-compile exec:exec@run-app`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {

    public static void main(String[] args) throws Exception {
        System.out.println("[start] stand-in server at " + stubserver.StandInServer.start().url());
        Result r = JUnitCore.runClasses(AppLaunch.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(launch);
        show(activity, "1-launcher");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View confirm = dialog.findViewById(R.id.button_confirm);
            if (confirm != null) {
                System.out.println("[start] pressing the privacy dialog's confirm button");
                confirm.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        }
        // the splash waits before it opens the main screen
        for (int i = 0; i < 5; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
                show(activity, (i + 2) + "-" + activity.getClass().getSimpleName());
            }
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    private static void show(Activity activity, String name) throws IOException {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        View root = roots.get(0);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (View v : roots) {
            int save = canvas.save();
            if (v != root) {
                canvas.drawColor(0x66000000);
                canvas.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
            }
            v.draw(canvas);
            canvas.restoreToCount(save);
        }
        File dir = new File(System.getProperty("app.screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen " + activity.getClass().getName() + " saved to " + png);
        for (View v : roots) printTexts(v);
    }

    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) System.out.println("[text] " + t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
