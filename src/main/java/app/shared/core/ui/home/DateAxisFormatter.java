package app.shared.core.ui.home;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lorvato.renviro.module.home.HomeFragment;

/** The oldest home tab's line chart: point i is the day of the i-th progress row (its month and day). */
public final class DateAxisFormatter extends ValueFormatter {
    private final HomeFragment fragment;

    public DateAxisFormatter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        if (index < 0 || index >= fragment.progressList.size()) {
            return "";
        }
        String date = fragment.progressList.get(index).getCreateDate();
        return date != null && date.length() > 5 ? date.substring(5) : String.valueOf(date);
    }
}
