package common.base.core.data.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day stamps of the LitePal tables: yyyy-MM-dd in local time, the form SQLite's date('now','localtime') gives.
 */
public class DateFormatUtils {
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /** The day stamp of a calendar day (month 1 to 12). */
    public static String formatDate(int year, int month, int day) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return format(calendar.getTime());
    }
}
