// Stand-in for LitePal's org.litepal.LitePalApplication (LitePal is not served): holds the context that
// LitePal.initialize hands it; the database is opened under it.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    static Context sContext;

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        return sContext;
    }
}
