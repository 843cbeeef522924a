/*
 * Loads the gfsx_core native library at class initialization and declares three native methods
 * that take a Context and return byte arrays.
 */
package com.quasalor.core;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public class Core {

    static {
        System.loadLibrary("gfsx_core");
    }

    public static native byte[] getKey(Context context);

    public static native byte[] k(Context context);

    public static native byte[] v(Context context);
}
