package app.renviro.module.plan.ui;

import android.content.DialogInterface;
import com.lorvato.renviro.plan.ui.ShareActivity;

/** Confirm of the share page's storage question: asks for the permission. */
public final class PermissionConfirmListener implements DialogInterface.OnClickListener {
    public final ShareActivity activity;

    public PermissionConfirmListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestStoragePermission();
    }
}
