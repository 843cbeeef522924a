package app.renviro.module.plan.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import com.lorvato.renviro.plan.ui.ShareActivity;

/** Confirm of the share page's "permission refused" warning: opens the app's settings to grant it. */
public final class PermissionDeniedListener implements DialogInterface.OnClickListener {
    public final ShareActivity activity;

    public PermissionDeniedListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
