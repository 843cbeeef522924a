/*
 * Gate on the PDF export click, deciding from the stored user and the login status whether to
 * start the export or open another screen. The export gets the book id and color index fixed at
 * construction, plus the four selection states, which are held by reference. The other two paths
 * only start an activity through the held context.
 */
package com.lorvato.renviro.module.export;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import com.quasalor.bean.LocalUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import session.UserSession;

public final class VipCheckAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final String bookId;
    /**
     * Fixed when the action is built, so a later color change needs a new instance.
     */
    public final int colorIndex;
    public final MutableState selectFilePath;
    public final MutableState selectTranslatePath;
    public final MutableState selectPhoneticPath;
    public final MutableState selectExplainPath;

    public VipCheckAction(CoroutineScope coroutineScope, Context context, String bookId, int colorIndex, MutableState selectFilePath, MutableState selectTranslatePath, MutableState selectPhoneticPath, MutableState selectExplainPath) {
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.bookId = bookId;
        this.colorIndex = colorIndex;
        this.selectFilePath = selectFilePath;
        this.selectTranslatePath = selectTranslatePath;
        this.selectPhoneticPath = selectPhoneticPath;
        this.selectExplainPath = selectExplainPath;
    }

    // Paying users start the export; others go to the VIP page, or to login when not signed in
    @Override
    public final Object invoke() {
        LocalUser user = UserSession.loadUser();
        // A missing user counts as not paying, so it falls through to the login check.
        boolean isPay = user != null ? user.isPay() : false;
        Context context = this.context;
        if (isPay) {
            // The export receives the four option states themselves, not their values. It can
            // therefore read the selections when it runs.
            ExportLaunchKt.launchExport(this.coroutineScope, context, this.bookId, this.colorIndex,
                    this.selectFilePath, this.selectTranslatePath, this.selectPhoneticPath, this.selectExplainPath);
        } else if (UserSession.isLoggedIn()) {
            Intent intent = new Intent("com.quasalor.VIP_PAGE");
            // Limiting the intent to this app's package means only this app's activities can
            // handle the action string.
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent("com.quasalor.login.LOGIN_PAGE");
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
