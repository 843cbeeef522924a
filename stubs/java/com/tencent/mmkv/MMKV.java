// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV): the real one needs native code that runs only on
// Android. Keeps each MMKV id in its own SharedPreferences file "mmkv_" + id. Only the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    // Looked up on each use, so an instance kept in a static field follows the context of the latest initialize.
    private SharedPreferences prefs() {
        return context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static MMKV defaultMMKV() {
        return new MMKV("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        return new MMKV(id);
    }

    // MMKV stores untyped bytes, so a value is read back as whichever number type is asked for.
    private Object get(String key) {
        return prefs().getAll().get(key);
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    // No caller writes a float yet, but decodeFloat("font_size") is read, so the writer is kept.
    public boolean encode(String key, float value) {
        return prefs().edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object o = get(key);
        return o instanceof Boolean ? (Boolean) o : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object o = get(key);
        return o instanceof Number ? ((Number) o).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object o = get(key);
        return o instanceof Number ? ((Number) o).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object o = get(key);
        return o instanceof Number ? ((Number) o).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object o = get(key);
        if (o instanceof Long) return Double.longBitsToDouble((Long) o);
        return o instanceof Number ? ((Number) o).doubleValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object o = get(key);
        return o instanceof String ? (String) o : defaultValue;
    }

    public boolean containsKey(String key) {
        return prefs().contains(key);
    }

    public void clearAll() {
        prefs().edit().clear().commit();
    }

    // SharedPreferences-style members the callers use; like MMKV, writes take effect at once.
    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public MMKV remove(String key) {
        prefs().edit().remove(key).commit();
        return this;
    }
}
