// Stand-in for Baidu Mobstat's StatService (analytics, a service that can't run here): does nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void start(Context context) {
    }
}
