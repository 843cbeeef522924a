package helper.app.common.util;

import android.net.Uri;

import java.util.regex.Pattern;

import config.AppUrls;

/** Helpers of the older screens: the phone number check and the address of a word's sound file. */
public final class DensityUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9][0-9]{9}$");

    private DensityUtil() {
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static String voiceUrl(String word) {
        return AppUrls.VOICE_BASE_URL + "/voice/" + Uri.encode(word) + ".wav";
    }
}
