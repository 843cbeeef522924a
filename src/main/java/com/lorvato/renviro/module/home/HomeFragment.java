/*
 * Fills the home screen's study statistics from the local LitePal database for the word book whose
 * id is stored under "bookId" in the "config" preferences. Each onResume calls
 * refreshStudyProgress, which draws a five-bar chart of word counts per memory type, three
 * percentage labels with animated rings for today's plan, and the line chart of recent progress
 * rows. It also chooses the text and enabled state of the task button and shows or hides the host
 * activity's clock-in view. refreshStudyProgress fills the progressList field before calling
 * drawProgressChart, which only plots what that list holds, while initChart sets up the x axis
 * once.
 */
package com.lorvato.renviro.module.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lorvato.renviro.R;
import com.lorvato.renviro.activity.MainActivity;
import com.lorvato.renviro.sqlite.bean.BookInfo;
import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.sqlite.table.ConsolidateOneTable;
import com.lorvato.renviro.sqlite.table.ConsolidateTwoTable;
import com.lorvato.renviro.sqlite.table.OvernightTable;
import com.lorvato.renviro.sqlite.table.ProgressTable;
import com.lorvato.renviro.sqlite.table.ReviewConsolidate1Table;
import com.lorvato.renviro.sqlite.table.ReviewConsolidate2Table;
import com.lorvato.renviro.sqlite.table.StudyConsolidate1Table;
import com.lorvato.renviro.sqlite.table.StudyConsolidate2Table;
import com.lorvato.renviro.sqlite.table.StudyTable;
import com.lorvato.renviro.sqlite.table.SummaryConsolidate1Table;
import com.lorvato.renviro.sqlite.table.SummaryConsolidate2Table;
import com.lorvato.renviro.sqlite.table.SummaryTable;
import com.lorvato.renviro.sqlite.table.TodayTable;
import com.lorvato.renviro.widget.ChartView;
import com.lorvato.renviro.widget.CompletedView;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lorvato.renviro.common.base.BaseFragment;
import app.shared.core.ui.home.BarAnimListener;
import app.shared.core.ui.home.DateAxisFormatter;
import app.shared.core.ui.home.ProgressAnimListener;
import app.shared.core.ui.home.RingAnimListener;
import app.shared.core.data.BookCategory;
import app.shared.core.data.stats.ProgressRunnable;
import ext.app.base.data.stats.StudyStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.baifenbi1)
    public TextView baifenbi1;

    @BindView(R.id.baifenbi2)
    public TextView baifenbi2;

    @BindView(R.id.baifenbi3)
    public TextView baifenbi3;

    @BindView(R.id.chartView)
    public ChartView chartView;

    @BindView(R.id.mChart)
    public LineChart mChart;

    @BindView(R.id.oneTv)
    public TextView oneTv;

    @BindView(R.id.twoTv)
    public TextView twoTv;

    @BindView(R.id.threeTv)
    public TextView threeTv;

    @BindView(R.id.openTodayTask)
    public Button openTodayTask;

    @BindView(R.id.arcView)
    public CompletedView arcView;

    @BindView(R.id.arcView1)
    public CompletedView arcView1;

    @BindView(R.id.arcView2)
    public CompletedView arcView2;

    @BindView(R.id.tvAlreadyControl)
    public TextView tvAlreadyControl;

    @BindView(R.id.tvAlreadyFuxi)
    public TextView tvAlreadyFuxi;

    @BindView(R.id.tvAlreadyStudy)
    public TextView tvAlreadyStudy;

    @BindView(R.id.zongshu)
    public TextView zongshu;

    public MainActivity mainActivity;

    public HomeFragment() {
        // Builds a Handler whose callback redraws the line chart when a message's what equals
        // MSG_REFRESH; it returns false, so the message is not reported as handled.
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_REFRESH) {
                    drawProgressChart();
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the host activity for the button logic in refreshStudyProgress, which shows
        // clockInView and calls hideClockIn on it; the cast throws ClassCastException if the host
        // is not a MainActivity.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts can change while the user is on other screens, so every statistic is requeried
        // each time the fragment comes back into view.
        refreshStudyProgress();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initChart() {
        chartView.setLefrColorBottom(getResources().getColor(R.color.colorTheme));
        chartView.setLeftColor(getResources().getColor(R.color.alpahTheme));
        chartView.setLineColor(getResources().getColor(R.color.colorTheme));

        // Touch is turned off, so the drag and pinch settings that follow have no effect on user
        // input.
        mChart.setNoDataText("暂无数据");//没有数据时显示的文字
        mChart.setDescription(null);
        mChart.setTouchEnabled(false);//禁止触摸事件
        mChart.setDragEnabled(true);//可拖动
        mChart.setScaleEnabled(false);//缩放功能
        mChart.setDrawGridBackground(false);
        mChart.setPinchZoom(true);

        //设置图例
        Legend legend = mChart.getLegend();
        // The legend is disabled, so the legend styling below is kept but never drawn.
        legend.setEnabled(false);
        legend.setDrawInside(false);
        legend.setXEntrySpace(100f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(0xFF666666); //设置标签的颜色
        legend.setTextSize(12f);
        legend.setYOffset(5f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_color)); //设置x轴的颜色
        xAxis.setDrawGridLines(false);

        //设置X轴的刻度数
        xAxis.setLabelCount(7);

        //设置X轴的最值
        // The fixed 0 to 6 range matches the x values 0 to 6 that drawProgressChart gives to at
        // most seven progress rows.
        xAxis.setAxisMaximum(6); //最大值

        // With granularity 1 the axis stops only on whole numbers, so each label lines up with one
        // progress row's index.
        xAxis.setAxisMinimum(0f); //最小值

        xAxis.setEnabled(true);
        xAxis.setGranularity(1f);

        // DateAxisFormatter is handed this fragment, so labels are produced for the integer x
        // positions 0 to 6.
        xAxis.setGranularityEnabled(true);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的位置
        //填充折线图显示对应的X轴文字

        xAxis.setValueFormatter(new DateAxisFormatter(this));
    }

    /**
     * 绘制进度折线图
     */
    public final void drawProgressChart(){
        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_color)); //设置左侧Y轴的颜色

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Casting truncates toward zero, so a tick at 37.8 reads "37%".
                return (int) value + "%";
            }
        });

        //设置Y轴左侧的最值
        // The Y range is fixed at 0 to 101, so the axis does not scale to the data.
        leftAxis.setAxisMaximum(101); //最大值

        // With a floor of 0 and a ceiling of 101, a 100% point sits just below the top edge
        // instead of on it.
        leftAxis.setAxisMinimum(0f); //最小值

        leftAxis.setDrawGridLines(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false); //不显示右侧Y轴

        List<Entry> entries1 = new ArrayList<>();
        // Each row's x value is its index in progressList, so the oldest kept row is plotted at 0
        // and the newest at size minus one.
        for( int i=0; i<progressList.size(); i++) {
            float percent = progressList.get(i).getNewWordRatio();
            entries1.add(new Entry(i, percent));
        }

        List<Entry> entries2 = new ArrayList<>();
        for( int i=0; i<progressList.size(); i++) {
            // The error-rate series uses the same indices, so both lines share x positions and the
            // same date labels.
            float percent2 = progressList.get(i).getErrorRate();
            entries2.add(new Entry(i, percent2));
        }

        LineDataSet dataSet1 = new LineDataSet(entries1, "生词比");
        LineDataSet dataSet2 = new LineDataSet(entries2, "错误率");

        dataSet1.setLineWidth(2f);
        dataSet1.setCircleRadius(3.5f);
        // 设置线的颜色
        dataSet1.setColor(0xFFF5B057);
        // 设置圆圈及填充色
        dataSet1.setCircleColor(0xFFF5B057);
        // Point values are not drawn; only the lines and 3.5-radius circles show each row.
        dataSet1.setDrawValues(false);

        dataSet2.setLineWidth(2f);
        dataSet2.setCircleRadius(3.5f);
        // 设置线的颜色
        dataSet2.setColor(0xFF57B8F5);
        // 设置圆圈及填充色
        dataSet2.setCircleColor(0xFF57B8F5);
        dataSet2.setDrawValues(false);

        LineData data = new LineData();
        data.addDataSet(dataSet1);

        data.addDataSet(dataSet2);

        // Replacing the data and calling invalidate makes the chart redraw at once with the
        // current progressList.
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * Message code checked by the constructor's Handler callback to trigger a redraw of the line
     * chart.
     */
    public static final int MSG_REFRESH = 0;
    /**
     * True only when the button is left in the "today's plan done, ten more" state; every other
     * branch sets it back to false.
     */
    public boolean todayDone = false;
    /**
     * Up to seven ProgressTable rows, oldest first, rebuilt on each refresh and read by
     * drawProgressChart.
     */
    public List<ProgressTable> progressList = new ArrayList<>();
    /**
     * 更新任务进度
     */
    public void refreshStudyProgress(){
        BookCategory bookCategory;
        if (getActivity() == null) {
            // Without an activity there are no preferences to read, so the refresh is skipped.
            return;
        }
        if (rootView == null) {
            // rootView comes from BaseFragment; while it is null the bound views are not
            // available, so nothing is touched.
            return;
        }
        SharedPreferences spf = getActivity().getSharedPreferences("config",Context.MODE_PRIVATE);
        int currentBookId = spf.getInt("bookId",0);
        BookInfo bookInfo = LitePal.find(BookInfo.class,currentBookId);
        // When no BookInfo row matches the stored id, the else branch fills every view with zeros.
        if (bookInfo != null) {
            //当前选择的单词书
            bookCategory = BookCategory.fromBid(bookInfo.getBid());
            //已经学习单词
            /**********************柱状图数据***********************/
            int alreadyStudyCount = 0;
            //总数
            int totalCount = 0;
            // Levels up to KAOYAN count every word at or below the book's level; ALL counts the
            // whole table; any other category counts words at level 5 or below plus words whose
            // wordLevel text contains the category's string form.
            if(bookCategory.getLevel() <= BookCategory.KAOYAN.getLevel()) {//不是全部词库
                alreadyStudyCount = LitePal.select("*").where("wordLevel <= ? and isstudy = 1", String.valueOf(bookCategory.getLevel())).count(WordTable.class);
                totalCount = LitePal.select("*").where("wordLevel <= ?", String.valueOf(bookCategory.getLevel())).count(WordTable.class);
            }else{
                if(bookCategory == BookCategory.ALL){//全部词库
                    totalCount = LitePal.select("*").count(WordTable.class);
                    alreadyStudyCount = LitePal.select("*").where("isstudy = 1").count(WordTable.class);
                }else{//其他词库
                    alreadyStudyCount = LitePal.select("*").where("(wordLevel <= ? or wordLevel like ?) and isstudy = 1", String.valueOf(5), "%" + bookCategory + "%").count(WordTable.class);
                    totalCount = LitePal.select("*").where("(wordLevel <= ? or wordLevel like ?)", String.valueOf(5), "%" + bookCategory + "%").count(WordTable.class);
                }
            }
            zongshu.setText(String.format(Locale.getDefault(),"学习进度%d/%d", alreadyStudyCount, totalCount));

            /******************柱状图数据处理***********************/
            //五种类型的数量,分别是 前后缀，词根，发音，谐音，合成
            int customType[] = new int[]{0,0,0,0,0};
            // Bar 0 adds the 前缀 and 后缀 counts together, so the five bars cover six type labels.
            customType[0] = StudyStats.countWordsByType(bookCategory,"前缀") + StudyStats.countWordsByType(bookCategory,"后缀");
            customType[1] = StudyStats.countWordsByType(bookCategory,"词根");
            customType[2] = StudyStats.countWordsByType(bookCategory,"发音");
            customType[3] = StudyStats.countWordsByType(bookCategory,"谐音");
            customType[4] = StudyStats.countWordsByType(bookCategory,"合成");
            //五种类型的错误数量
            int errorCountArray[] = new int[]{0,0,0,0,0};
            errorCountArray[0] = StudyStats.countErrorWordsByType(bookCategory,"前缀") + StudyStats.countErrorWordsByType(bookCategory,"后缀");
            errorCountArray[1] = StudyStats.countErrorWordsByType(bookCategory,"词根");
            errorCountArray[2] = StudyStats.countErrorWordsByType(bookCategory,"发音");
            errorCountArray[3] = StudyStats.countErrorWordsByType(bookCategory,"谐音");
            errorCountArray[4] = StudyStats.countErrorWordsByType(bookCategory,"合成");
            //计算出y轴的最大值
            int max = customType[0];
            for (int i = 0; i < 5; i++) {
                if (customType[i] > max) {
                    max = customType[i];
                }
            }
            //向上取到下一个500的倍数
            int mod = max % 500;
            // Rounds the highest bar up to a multiple of 500 that is strictly greater: 1234 gives
            // mod 234 and becomes 1500, an exact 1500 becomes 2000, and 0 becomes 500.
            if(mod == 0){
                max += 500;
            }else{
                max += 500 - mod;
            }
            List<Float> dataList = new ArrayList<>();
            List<Float> dataList2 = new ArrayList<>();
            // avg is the count per chart unit and never drops below 20: max 1500 gives 15, raised
            // to 20, so a bar of 1234 words is drawn at 61.7.
            int avg = max / 100;
            if (avg < 20) {
                avg = 20;
            }
            for (int i = 0; i < 5; i++) {
                dataList.add(customType[i]/(float)avg);
                dataList2.add(errorCountArray[i]/(float)avg);
            }
            chartView.setData(dataList, dataList2);
            // Axis captions are avg divided by 10 with a "k" suffix: avg 20 gives "2k" and "1k"
            // (from 1.33); avg 30 gives "3k", "2k" and "1k".
            oneTv.setText(String.format(Locale.getDefault(),"%.0fk",avg*1f/10));
            twoTv.setText(String.format(Locale.getDefault(),"%.0fk",avg*2f/3/10));
            // The lowest caption appears only once avg is above its floor of 20; at 20 it would
            // round to "1k", the same text twoTv shows.
            if(avg > 20){
                threeTv.setText(String.format(Locale.getDefault(),"%.0fk",avg*1f/3/10));
                threeTv.setVisibility(View.VISIBLE);
            }else{
                threeTv.setVisibility(View.GONE);
            }

            /*******************今日计划进度处理*****************/
            if(getActivity() != null){
                SharedPreferences spf1 = getActivity().getSharedPreferences("config",Context.MODE_PRIVATE);
                int currentBookId1 = spf1.getInt("bookId",0);
                BookInfo bookInfo1 = LitePal.find(BookInfo.class,currentBookId1);
                //今日计划的单词数量
                int todayListCount = LitePal.where("studydate == date('now','localtime') and isstudy = 1").count(WordTable.class);

                LitePal.count(StudyTable.class);
                LitePal.count(TodayTable.class);

                if(todayListCount == 0){
                    todayListCount = bookInfo1.getDailyCount();
                }else{
                    // With the "needMore" flag set, the plan also takes in the StudyTable and
                    // TodayTable rows: 8 studied today plus 5 study rows and 10 today rows gives
                    // 23.
                    if(spf1.getBoolean("needMore",false)){
                        int studyListCount = LitePal.count(StudyTable.class) + todayListCount;
                        todayListCount = LitePal.count(TodayTable.class) + studyListCount;
                    }
                    // The plan never shows fewer words than the book's daily count: 23 against a
                    // daily count of 20 stays 23, but 12 would become 20.
                    if(todayListCount < bookInfo1.getDailyCount()){
                        todayListCount = bookInfo1.getDailyCount();
                    }
                }

                //查询已完成的生词数量
                int newWordStudyAlreadyCount = StudyStats.countNewWordsDone();
                //今日生词 总数
                int newWordTodayTotalCount = LitePal.where("studydate == date('now','localtime') and isstudy = 1 and iseasy = 0").count(WordTable.class);
                //控制数量
                int control = LitePal.where("studydate == date('now','localtime') and isstudy = 1 and errorCount > 0").count(WordTable.class);
                //控错率
                int controlErrorRate = calculatePercent(control, newWordStudyAlreadyCount);
                //完成率
                float taskRate = calculatePercent(newWordStudyAlreadyCount, todayListCount);
                //复习率
                float reviewRate =calculatePercent(newWordTodayTotalCount, newWordStudyAlreadyCount);
                //起一个线程开始更新圆形图表
                ProgressRunnable progressRunnable = new ProgressRunnable(reviewRate,taskRate,controlErrorRate);
                // The runnable receives the three rates in the order review, task, then control
                // error, and runs on its own thread.
                new Thread(progressRunnable).start();

                // Each pair shows a "part/whole" fraction and its percent from calculatePercent,
                // e.g. 15 of 20 shows "15/20" and "75%".
                tvAlreadyStudy.setText(String.format(Locale.getDefault(),"%d/%d",newWordStudyAlreadyCount, todayListCount));
                baifenbi1.setText(String.format(Locale.getDefault(),"%d%%",calculatePercent(newWordStudyAlreadyCount, todayListCount)));

                tvAlreadyFuxi.setText(String.format(Locale.getDefault(),"%d/%d",newWordTodayTotalCount, newWordStudyAlreadyCount));
                baifenbi2.setText(String.format(Locale.getDefault(),"%d%%",calculatePercent(newWordTodayTotalCount, newWordStudyAlreadyCount)));

                tvAlreadyControl.setText(String.format(Locale.getDefault(),"%d/%d",control, newWordStudyAlreadyCount));
                baifenbi3.setText(String.format(Locale.getDefault(),"%d%%",calculatePercent(control, newWordStudyAlreadyCount)));

                // Each animator counts from 0 up to its percent over 1000 ms and passes every
                // value to a listener given this fragment; the three use different listener types.
                ValueAnimator oneAnim = ValueAnimator.ofInt(0, calculatePercent(newWordStudyAlreadyCount, todayListCount));
                oneAnim.addUpdateListener(new ProgressAnimListener(this));
                oneAnim.setDuration(1000);
                oneAnim.start();

                ValueAnimator twoAnim = ValueAnimator.ofInt(0, calculatePercent(newWordTodayTotalCount, newWordStudyAlreadyCount));
                twoAnim.addUpdateListener(new RingAnimListener(this));
                twoAnim.setDuration(1000);
                twoAnim.start();

                ValueAnimator threeAnim = ValueAnimator.ofInt(0, calculatePercent(control, newWordStudyAlreadyCount));
                threeAnim.addUpdateListener(new BarAnimListener(this));
                threeAnim.setDuration(1000);
                threeAnim.start();
            }

        } else {
            //没有选择单词书的状态
            List<Float> dataList = new ArrayList<>();
            List<Float> dataList2 = new ArrayList<>();
            // Five zero entries keep the bar chart the same shape as when a book is selected.
            for (int i = 0; i < 5; i++) {
                dataList.add(0f);
                dataList2.add(0f);
            }
            chartView.setData(dataList, dataList2);
            zongshu.setText("学习进度0/0");

            tvAlreadyStudy.setText(String.format(Locale.getDefault(),"%d/%d",0, 0));
            baifenbi1.setText(String.format(Locale.getDefault(),"%d%%",0));

            tvAlreadyFuxi.setText(String.format(Locale.getDefault(),"%d/%d",0, 0));
            baifenbi2.setText(String.format(Locale.getDefault(),"%d%%",0));

            tvAlreadyControl.setText(String.format(Locale.getDefault(),"%d/%d",0, 0));
            baifenbi3.setText(String.format(Locale.getDefault(),"%d%%",0));

            // Without these resets the rings would keep the values from the last book shown.
            arcView.setProgress(0);
            arcView1.setProgress(0);
            arcView2.setProgress(0);
        }

        /*****************************折线图数据**********************/
        //刷新折线图
        //查询数据库
        List<ProgressTable> list = LitePal.where("doneRate > 0")
                .order("createtime desc").limit(7)
                .find(ProgressTable.class);
        //按时间正序排列
        Collections.reverse(list);

        // Clearing first leaves no rows from an earlier refresh alongside the new ones.
        progressList.clear();
        progressList.addAll(list);
        drawProgressChart();

        /*******************判断是否可以打卡**********************/
        int todayWordsTotal = LitePal.where("studydate == date('now','localtime')").count(WordTable.class);

        int todayFinishedTotal = LitePal.where("studydate == date('now','localtime') and isstudy = 1").count(WordTable.class);

        // The counts below cover every study and consolidation queue table; the button states that
        // follow need all or most of them to be zero.
        int todayListTotal = LitePal.count(TodayTable.class);

        int studyListTotal = LitePal.count(StudyTable.class);

        int consolidateOne = LitePal.count(ConsolidateOneTable.class);

        int consolidateTwo = LitePal.count(ConsolidateTwoTable.class);

        int summaryTotal = LitePal.count(SummaryTable.class);

        int summaryConsolidate1 = LitePal.count(SummaryConsolidate1Table.class);
        int summaryConsolidate2 = LitePal.count(SummaryConsolidate2Table.class);
        int reviewConsolidate1 = LitePal.count(ReviewConsolidate1Table.class);
        int reviewConsolidate2 = LitePal.count(ReviewConsolidate2Table.class);
        int studyConsolidate1 = LitePal.count(StudyConsolidate1Table.class);
        int studyConsolidate2 = LitePal.count(StudyConsolidate2Table.class);
        //当前选择的单词书
        bookCategory = BookCategory.fromBid(bookInfo == null ? 0 : bookInfo.getBid());
        // Counts overnight rows not dated today, which are still pending.
        int overNightCount = LitePal.where("studydate != date('now','localtime')").count(OvernightTable.class);
        //剩余未学习单词的数量
        int unLockCount = 0;
        // Same category rules as the progress counts, but counting words not yet studied (isstudy
        // = 0).
        if(bookCategory.getLevel() <= BookCategory.KAOYAN.getLevel()) {//不是全部词库
            unLockCount = LitePal.where("wordLevel <= ? and isstudy = 0",String.valueOf(bookCategory.getLevel())).count(WordTable.class);
        }else{
            if(bookCategory == BookCategory.ALL){//全部词库
                unLockCount = LitePal.where("isstudy = 0").count(WordTable.class);
            }else{//其他词库
                unLockCount = LitePal.where("(wordLevel <= ? or wordLevel like ?) and isstudy = 0",String.valueOf(5), "%" + bookCategory + "%").count(WordTable.class);
            }
        }
        // The whole book is finished when nothing is pending overnight, no word is left to study
        // and every queue is empty; this is tested first, so it wins over the daily-done state,
        // and the button is disabled.
        if(overNightCount == 0
                && unLockCount == 0
                && todayListTotal == 0
                && studyListTotal == 0
                && consolidateOne == 0
                && consolidateTwo == 0
                && summaryTotal == 0
                && summaryConsolidate1 == 0
                && summaryConsolidate2 == 0
                && reviewConsolidate1 == 0
                && reviewConsolidate2 == 0
                && studyConsolidate1 == 0
                && studyConsolidate2 == 0
        ) {
            openTodayTask.setText("该背单词计划已完成");
            todayDone = false;
            openTodayTask.setEnabled(false);
        }else if(todayWordsTotal > 0
                && todayFinishedTotal > 0
                && todayListTotal == 0
                && studyListTotal == 0
                && consolidateOne == 0
                && consolidateTwo == 0
                && summaryTotal == 0
                && summaryConsolidate1 == 0
                && summaryConsolidate2 == 0
                && reviewConsolidate1 == 0
                && reviewConsolidate2 == 0
                && studyConsolidate1 == 0
                && studyConsolidate2 == 0
                && todayFinishedTotal >= (bookInfo == null ? 0 : bookInfo.getDailyCount())) {
            openTodayTask.setText("今日计划已完成，再来十个");
            mainActivity.clockInView.setVisibility(View.VISIBLE);
            todayDone = true;
            openTodayTask.setEnabled(true);
        }else if(todayWordsTotal == 0){
            openTodayTask.setText("开始今日计划");
            mainActivity.hideClockIn();
            todayDone = false;
            openTodayTask.setEnabled(true);
        }else{
            openTodayTask.setText("继续今日计划");
            mainActivity.hideClockIn();
            todayDone = false;
            openTodayTask.setEnabled(true);
        }
        // The default here is -1, so a missing key also matches; this check runs last and
        // overrides whatever the branches above chose, sending the user to set a goal.
        if(getActivity().getSharedPreferences("config",Context.MODE_PRIVATE).getInt("bookId",-1) <= 0) {
            openTodayTask.setText("设置学习目标与每日计划");
            mainActivity.hideClockIn();
            openTodayTask.setEnabled(true);
            todayDone = false;
        }
    }

    //整数类型 计算百分比
    public final int calculatePercent(int part, int wholePart) {
        if (wholePart == 0) {
            return 0;
        }
        // Float division avoids integer division, which would give 0 for every part smaller than
        // wholePart.
        float percent = (float) part / wholePart;
        return (int) (percent * 100);
    }
}
