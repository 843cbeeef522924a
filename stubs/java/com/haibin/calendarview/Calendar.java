// Stand-in for CalendarView (com.haibin:calendarview, not served): a day of the calendar.
package com.haibin.calendarview;

public class Calendar {
    private final int year;
    private final int month;
    private final int day;
    private final boolean currentDay;
    private final boolean currentMonth;

    public Calendar(int year, int month, int day, boolean currentDay, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentDay = currentDay;
        this.currentMonth = currentMonth;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean hasScheme() {
        return false;
    }

    /** Days since 1970, to compare days and ranges. */
    long dayIndex() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis() / 86_400_000L;
    }
}
