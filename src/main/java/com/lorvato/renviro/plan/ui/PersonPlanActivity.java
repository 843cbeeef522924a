/*
 * Lets the user pick a word book and a daily pace, then shows when the plan would be finished.
 * onCreate sets up the screen, hands the activity to a PlanLoaderRunnable on a new thread, and
 * wires the book list and main button to listener classes. refreshPlanOptions builds two linked
 * wheels, one for words per day and one for days, from the selected book; each wheel moves the
 * other and updates the date through showEndDate. onResume counts rows in the study tables to set
 * the main button's text and decide whether the second button appears.
 */
package com.lorvato.renviro.plan.ui;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.plan.R;
import com.lorvato.renviro.sqlite.bean.BookInfo;
import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.sqlite.table.ConsolidateOneTable;
import com.lorvato.renviro.sqlite.table.ConsolidateTwoTable;
import com.lorvato.renviro.sqlite.table.ReviewConsolidate1Table;
import com.lorvato.renviro.sqlite.table.ReviewConsolidate2Table;
import com.lorvato.renviro.sqlite.table.StudyConsolidate1Table;
import com.lorvato.renviro.sqlite.table.StudyConsolidate2Table;
import com.lorvato.renviro.sqlite.table.StudyTable;
import com.lorvato.renviro.sqlite.table.SummaryConsolidate1Table;
import com.lorvato.renviro.sqlite.table.SummaryConsolidate2Table;
import com.lorvato.renviro.sqlite.table.SummaryTable;
import com.lorvato.renviro.sqlite.table.TodayTable;
import com.zyyoona7.wheel.WheelView;

import app.renviro.module.plan.adapter.BookAdapter;
import app.renviro.module.plan.listener.BookItemClickListener;
import app.renviro.module.plan.listener.Button1ClickListener;
import app.renviro.module.plan.listener.ButtonClickListener;
import app.renviro.module.plan.listener.PlanLoaderRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import org.litepal.LitePal;

/**
 * 学习计划活动
 */
public class PersonPlanActivity extends AppCompatActivity
{

    public TextView titleView,endDateView;
    public WheelView countSelector, daySelector;
    public RecyclerView recyclerView;
    public BookAdapter adapter;
    public String[] bookCategories = new String[]{"高考","四级","六级","考研","公共","专四","专八","SAT","GRE","雅思","托福","全部"};
    public List<BookInfo> books=new ArrayList<>();
    /**
     * Index into books of the book whose options are shown; refreshPlanOptions reads it, so it
     * must point inside books.
     */
    public int selectedIndex = 0;
    /**
     * countValues and countLabels are parallel: position k holds 5*(k+1), giving 40 entries from 5
     * to 200.
     */
    public List<Integer> countValues = new ArrayList<>();
    public List<String> countLabels = new ArrayList<>();
    /**
     * dayCounts and dayLabels are parallel, ascending and free of duplicates.
     */
    public List<Integer> dayCounts = new ArrayList<>();
    public List<String> dayLabels = new ArrayList<>();

    /**
     * Rebuilds both wheels for books.get(selectedIndex) and selects the positions that match the
     * book's stored daily count; books must not be empty.
     */
    public final void refreshPlanOptions()
    {
        int dailyCount = books.get(selectedIndex).getDailyCount();
        int wordCount = books.get(selectedIndex).getWordCount();
        countValues.clear();
        countLabels.clear();
        dayCounts.clear();
        dayLabels.clear();
        TreeSet<Integer> daySet = new TreeSet<>();
        // Day totals use integer division and go into a TreeSet, so equal results collapse and
        // sort ascending. With 3000 words, 5 a day gives 600 days and 200 a day gives 15; several
        // counts can share one total, so the day wheel may hold fewer than 40 items.
        for (int i = 5;
        i <= 200;
        i += 5) {
            String label = i + "个";
            countValues.add(i);
            countLabels.add(label);
            daySet.add(wordCount / i);
        }
        dayCounts.addAll(daySet);
        for (int day : daySet) {
            String dayLabel = day + "天";
            dayLabels.add(dayLabel);
        }
        daySelector.setData(dayLabels);
        countSelector.setData(countLabels);
        // Divides by 5 to get a wheel position. 20 gives position 3, which is 20 a day; 22 also
        // gives 3, rounding down; anything under 10 gives position 0.
        int countIndex = (dailyCount / 5) == 0 ? 0 : (dailyCount / 5) - 1;
        countSelector.setSelectedItemPosition(countIndex);
        int dayIndex = dayCounts.indexOf(wordCount / countValues.get(countSelector.getSelectedItemPosition()));
        daySelector.setSelectedItemPosition(dayIndex);
        showEndDate(wordCount / countValues.get(countSelector.getSelectedItemPosition()));

        // Both listeners capture this call's wordCount, so they compute with the book selected
        // when refreshPlanOptions ran.
        daySelector.setOnWheelChangedListener(new WheelView.OnWheelChangedListener(){

                @Override
                public void onWheelScroll(int state) {}

                @Override
                public void onWheelSelected(int state) {}

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition)
                {
                    showEndDate(dayCounts.get(newPosition));
                    int day = dayCounts.get(newPosition);
                    // A daily count of wordCount/day is tried first. With 1000 words and 7 days,
                    // 1000/7 is 142, which is not in countValues, so the loop scans upward from 5
                    // and stops at 130, since 1000/130 is 7. A day total of 0 skips the division
                    // and goes straight to the scan.
                    int newCountIndex = day == 0 ? -1 : countValues.indexOf(wordCount / day);
                    // Otherwise take the first daily count that gives this day count.
                    for (int k = 0; newCountIndex < 0 && k < countValues.size(); k++) {
                        if (wordCount / countValues.get(k) == day) {
                            newCountIndex = k;
                        }
                    }
                    countSelector.setSelectedItemPosition(newCountIndex);
                }

                @Override
                public void onWheelScrollStateChanged(int state) {}
            });
        countSelector.setOnWheelChangedListener(new WheelView.OnWheelChangedListener(){

                @Override
                public void onWheelScroll(int state) {}

                @Override
                public void onWheelSelected(int state) {}

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition)
                {
                    // The day wheel always finds this total in dayCounts, because dayCounts was
                    // built from the same division over every count.
                    showEndDate(wordCount / countValues.get(newPosition));
                    int newWeekIndex = dayCounts.indexOf(wordCount / countValues.get(newPosition));
                    daySelector.setSelectedItemPosition(newWeekIndex);
                }

                @Override
                public void onWheelScrollStateChanged(int state) {}
            });
    }

    /**
     * Adds dayCount days to today's date. Calendar is lenient by default, so a day past the end of
     * the month rolls forward: the 30th plus 5 in a 31-day month gives the 4th of the next month.
     */
    public final void showEndDate(int dayCount)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, (calendar.get(Calendar.DATE) + dayCount));
        SimpleDateFormat formatter = new SimpleDateFormat("预计完成日期 yyyy年MM月dd日", Locale.getDefault());
        Resources res = getResources();
        String endData = res.getString(R.string.end_data, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_WEEK));
        endData = formatter.format(calendar.getTime());
        SpannableString spanString = new SpannableString(endData);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#125FE1"));
        // The span starts at index 6, right after the six-character label at the front of the
        // pattern, so only the date part is colored.
        spanString.setSpan(span, 6, endData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        endDateView.setText(spanString);
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.my_plan_layout);
        Window window = getWindow();
        // On API 23 and up the status bar gets dark icons and the layout extends under it. On 21
        // and 22 a translucent status bar is used instead, since that flag for dark icons does not
        // exist there. Both cases then make the bar transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        this.titleView = findViewById(R.id.title);
        this.endDateView = findViewById(R.id.endData);
        this.daySelector = findViewById(R.id.daySelector);
        this.countSelector = findViewById(R.id.countSelector);
        this.recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        this.recyclerView.setLayoutManager(manager);
        this.adapter=new BookAdapter(books);
        this.recyclerView.setAdapter(adapter);
        // books starts out empty here, so refreshPlanOptions cannot run until the list has
        // entries.
        new Thread(new PlanLoaderRunnable(this)).start();

        this.adapter.onItemClickListener = new BookItemClickListener(this);
        findViewById(R.id.button).setOnClickListener(new ButtonClickListener(this));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // countT counts today's WordTable rows, using SQLite's local date. The other counts are
        // the row totals of each study stage table.
        int countT = LitePal.where("studydate == date('now','localtime')").count(WordTable.class);
        int countF1 = LitePal.count(TodayTable.class);
        int countF2 = LitePal.count(StudyTable.class);
        int countF3 = LitePal.count(ConsolidateOneTable.class);
        int countF4 = LitePal.count(ConsolidateTwoTable.class);
        int countF5_1 = LitePal.count(SummaryTable.class);
        int countF5_2 = LitePal.count(SummaryConsolidate1Table.class);
        int countF5_3 = LitePal.count(SummaryConsolidate2Table.class);
        int countF6_1 = LitePal.count(ReviewConsolidate1Table.class);
        int countF6_2 = LitePal.count(ReviewConsolidate2Table.class);
        int countF7_1 = LitePal.count(StudyConsolidate1Table.class);
        int countF7_2 = LitePal.count(StudyConsolidate2Table.class);
        // The share state needs words studied today and every stage table empty. Otherwise countT
        // alone decides between the start label and the continue label.
        if (countT > 0 && countF1 == 0 && countF2 == 0 && countF3 == 0
                    && countF4 == 0 && countF5_1 == 0 && countF5_2 == 0
                    && countF5_3 == 0 && countF6_1 == 0 && countF6_2 == 0
                    && countF7_1 == 0 && countF7_2 == 0) {
            // 一天总结的分享页
            findViewById(R.id.button1).setVisibility(View.VISIBLE);
            TextView bt = findViewById(R.id.button);
            bt.setText("分享页面");
            // button1 gets its click listener only in this branch; the other branches just hide
            // it.
            findViewById(R.id.button1).setOnClickListener(new Button1ClickListener(this));
        }
        else {
            if (countT == 0) {
                // 开始今天的计划
                findViewById(R.id.button1).setVisibility(View.GONE);
                TextView bt = findViewById(R.id.button);
                bt.setText("开始今日计划");
            }
            else {
                // 继续今天的计划
                findViewById(R.id.button1).setVisibility(View.GONE);
                TextView bt = findViewById(R.id.button);
                bt.setText("继续今日计划");
            }
        }
    }

}
