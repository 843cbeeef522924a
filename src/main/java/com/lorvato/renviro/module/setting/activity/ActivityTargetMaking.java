/*
 * Builds a screen that lists vocabulary study plans in a vertical RecyclerView, grouped under
 * section title rows, with three tab buttons that jump to the sections. onCreate counts words per
 * level tag in WordTable through LitePal and fills the adapter's row tables. It then adds title
 * and plan rows to the adapter in a fixed order. onClick relies on that order: it maps each tab to
 * the adapter position of its section title and scrolls there with TopSmoothScroller, so the title
 * lands at the top of the list. selectTab resets all three tabs and highlights the one given; it
 * runs once at startup and again on each tab click.
 */
package com.lorvato.renviro.module.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.R;
import com.quasalor.common.view.TopBarView;
import com.lorvato.renviro.base.BaseActivity;
import com.lorvato.renviro.database.tables.WordTable;
import callbacks.BackClickListener;
import com.lorvato.renviro.module.setting.adapter.ActivityTargetMakingRecyclerViewAdapter;

import java.util.ArrayList;

import org.litepal.LitePal;

/**
 * Acts as its own click listener for the three tabs, so every tab click arrives in onClick.
 */
public class ActivityTargetMaking extends BaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public ActivityTargetMakingRecyclerViewAdapter targetAdapter;
    private ArrayList<Object> targetItems = new ArrayList<>();

    /**
     * Section tabs bound to target_tab1, target_tab2 and target_tab3; their backgrounds are tinted
     * by selectTab, so each needs a background drawable.
     */
    public TextView firstTab;
    public TextView secondTab;
    public TextView thirdTab;

    @Override
    public void onClick(View v) {
        // A new scroller is built on every click, including clicks that match no tab, in which
        // case it is simply discarded.
        RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(this);
        if (v.getId() == R.id.target_tab1) {
            selectTab(firstTab);
            // Position 0 is the first title row, "升学考试".
            recyclerView.smoothScrollToPosition(ZERO);
            smoothScroller.setTargetPosition(ZERO);
            // startSmoothScroll stops any smooth scroll already running, so this top-snapping
            // scroll takes over from the plain smoothScrollToPosition started just above.
            // getLayoutManager is non-null here because onCreate sets it before any click can
            // happen.
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
        if (v.getId() == R.id.target_tab2) {
            selectTab(secondTab);
            // Position 5 is the "级别考试" title: position 0 is the first title and positions 1 to 4
            // hold the four entrance-exam plans.
            recyclerView.smoothScrollToPosition(5);
            smoothScroller.setTargetPosition(5);
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
        if (v.getId() == R.id.target_tab3) {
            selectTab(thirdTab);
            // Position 14 is the "出国留学" title: 5 plus the eight plans at positions 6 to 13 gives
            // 14.
            recyclerView.smoothScrollToPosition(14);
            smoothScroller.setTargetPosition(14);
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }

    }

    /**
     * Smooth scroller that lines the target item's start edge up with the list's start edge. This
     * replaces LinearSmoothScroller's direction-based default, which can stop as soon as the item
     * is merely visible.
     */
    public class TopSmoothScroller extends LinearSmoothScroller {
        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final int getVerticalSnapPreference() {
            // The list is vertical, so this preference is the one that decides where the section
            // title ends up.
            return this.SNAP_TO_START;
        }

        @Override
        public final int getHorizontalSnapPreference() {
            // Returns the same start snap as the vertical case; it has no effect on this vertical
            // list.
            return SNAP_TO_START;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_target_making);

        TopBarView topBarView = findViewById(R.id.topBarView);
        topBarView.setOnBackClick(new BackClickListener(this, 3));

        firstTab = findViewById(R.id.target_tab1);
        firstTab.setOnClickListener(this);
        secondTab = findViewById(R.id.target_tab2);
        secondTab.setOnClickListener(this);
        thirdTab = findViewById(R.id.target_tab3);
        thirdTab.setOnClickListener(this);

        // Only found here; its layout manager and adapter are attached after the adapter's data is
        // complete.
        recyclerView = findViewById(R.id.recyclerView);

        targetAdapter = new ActivityTargetMakingRecyclerViewAdapter();
        // The adapter gets a fresh list. The order of the adds below fixes the positions that
        // onClick scrolls to.
        targetAdapter.items = new ArrayList<>();
        // Word count for each level tag; entries 0-17 match the plans below in order
        int[] levelCounts = {
                LitePal.select("level").where("level like ?", "%K%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%B%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%Y%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%YH%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%C4%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%C4H%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%C6%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%C6H%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%Z4%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%Z4H%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%Z8%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%Z8H%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%I%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%IH%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%T%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%TH%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%G%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%GH%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%S%").count(WordTable.class),
                LitePal.select("level").where("level like ?", "%SH%").count(WordTable.class)
        };
        // Each row holds five strings in the order TargetItem takes them: exam name, subtitle
        // (empty for some rows), plan name, description, and word count. Counts come from a LIKE
        // substring match on the level field, so "%Y%" also counts a word whose level contains
        // "YH", and "%C4%" also counts "C4H".
        targetAdapter.targetData = new String[][]{
                {
                        "高考",
                        "",
                        "高考词汇",
                        "参照新课标考纲，因高考词汇量要求不高，故加入一些体现词根词缀构词法的典型词汇，以便更好地展现词根词缀体系",
                        "" + levelCounts[0]
                },
                {
                        "专升本",
                        "",
                        "专升本词汇",
                        "收录各省市考纲词汇，并增加了一些体现词根词缀构词法的典型词汇，完整展现词根词缀体系",
                        "" + levelCounts[1]
                },
                {
                        "考研",
                        "大纲词汇",
                        "考研大纲词汇",
                        "参照考纲，适当删减了简单词汇（如you、yourself），并增加2001-2024年考研真题中出现的超纲词汇912个，适合考研英语一英语二",
                        "" + levelCounts[2]
                },
                {
                        "考研",
                        "高频词汇",
                        "考研高频词汇",
                        "以考研考纲、超纲单词为基础，选择2001-2024考研真题中出现次2次及以上的词汇，并删除因过于基础而频繁出现的词汇（如make、use）",
                        "" + levelCounts[3]
                },
                {
                        "四级",
                        "大纲词汇",
                        "四级词汇",
                        "参照四级考纲，适当删减了简单词汇（如also），并增加2016-2023年四级真题中出现的超纲词汇711个，更能展现完整的词根词缀体系",
                        "" + levelCounts[4]
                },
                {
                        "四级",
                        "高频词汇",
                        "四级高频词汇",
                        "以四级考纲、超纲单词为基础，选择2016-2023四级真题中出现次2次及以上的词汇，并删除因过于基础而频繁出现的词汇（如have、people）",
                        "" + levelCounts[5]
                },
                {
                        "六级",
                        "大纲词汇",
                        "六级词汇",
                        "参照六级考纲，适当删减了简单词汇（如about），并增加2016-2023年六级真题中出现的超纲词汇1072个，更能展现词根词缀体系",
                        "" + levelCounts[6]
                },
                {
                        "六级",
                        "高频词汇",
                        "六级高频词汇",
                        "以六级考纲、超纲单词为基础，选择2016-2023六级真题中出现次2次及以上的词汇，并删除因过于基础而频繁出现的词汇（如will、new）",
                        "" + levelCounts[7]
                },
                {
                        "TEM-4",
                        "专四词汇",
                        "专四词汇",
                        "参照专四考纲，适当删减了简单词汇，并增加了一些体现词根词缀构词法的典型单词、衍生单词",
                        "" + levelCounts[8]
                },
                {
                        "TEM-4",
                        "高级词汇",
                        "专四高级词汇",
                        "参照专四考纲，适当删减了简单词汇，并剔除了上一个计划“专四词汇”中属于四级难度的单词4626个，提升效率节约时间",
                        "" + levelCounts[9]
                },
                {
                        "TEM-8",
                        "专八词汇",
                        "专八词汇",
                        "参照专八考纲，适当删减了简单词汇，并增加了一些体现词根词缀构词法的典型单词、衍生单词",
                        "" + levelCounts[10]

                },
                {
                        "TEM-8",
                        "高级词汇",
                        "专八高级词汇",
                        "参照专八考纲，适当删减了简单词汇，并剔除了上一个计划“专八词汇”中四级难度的单词4694个，提升效率节约时间",
                        "" + levelCounts[11]
                },
                {
                        "IELTS",
                        "",
                        "雅思词汇",
                        "以网上常见的雅思8000词汇为基础，适当删减简单词汇，并结合分析剑桥雅思4-12出现的所有单词，能够完整展现词根词缀体系",
                        "" + levelCounts[12]
                },
                {
                        "IELTS",
                        "高级词汇",
                        "雅思高级词汇",
                        "以网上常见的雅思8000词汇为基础，适当删减简单词汇，并剔除了上一个计划“雅思词汇”中四级难度的单词4712个，提升效率节约时间",
                        "" + levelCounts[13]
                },
                {
                        "TOEFL",
                        "",
                        "托福词汇",
                        "以网上常见的托福10000词汇为基础，适当删减简单词汇，并结合分析TPO1-TPO69出现的所有单词，能够完整展现词根词缀体系",
                        "" + levelCounts[14]
                },
                {
                        "TOEFL",
                        "高级词汇",
                        "托福高级词汇",
                        "以网上常见的托福10000词汇为基础，适当删减简单词汇，并剔除了上一个计划“托福词汇”中四级难度的单词4665个，提升效率节约时间",
                        "" + levelCounts[15]
                },
                {
                        "GRE",
                        "",
                        "GRE词汇",
                        "以网上常见的托福10000词汇为基础，加入网上常见的GRE核心词汇3000个，适当删减简单词汇，能够完整展现词根词缀体系",
                        "" + levelCounts[16]
                },
                {
                        "GRE",
                        "高级词汇",
                        "GRE高级词汇",
                        "以网上常见的托福10000词汇为基础，加入网上常见的GRE核心词汇3000个，并剔除了上一个计划“GRE词汇”中四级难度的单词4654个，提升效率节约时间",
                        "" + levelCounts[17]
                }
        };
        // Pairs each plan name with its level tag, in the same row order as targetData. Row i here
        // therefore names the same plan as targetData[i][2], and its tag is the one whose count
        // fills targetData[i][4].
        targetAdapter.languageTargets = new String[][]{
                {"高考词汇", "K"},
                {"专升本词汇", "B"},
                {"考研大纲词汇", "Y"},
                {"考研高频词汇", "YH"},
                {"四级词汇", "C4"},
                {"四级高频词汇", "C4H"},
                {"六级词汇", "C6"},
                {"六级高频词汇", "C6H"},
                {"专四词汇", "Z4"},
                {"专四高级词汇", "Z4H"},
                {"专八词汇", "Z8"},
                {"专八高级词汇", "Z8H"},
                {"雅思词汇", "I"},
                {"雅思高级词汇", "IH"},
                {"托福词汇", "T"},
                {"托福高级词汇", "TH"},
                {"GRE词汇", "G"},
                {"GRE高级词汇", "GH"}
        };
        // All adapter fields are filled before updateTargetChineseName is called, and before any
        // rows are added.
        targetAdapter.context = this;
        targetAdapter.activity = this;
        targetAdapter.updateTargetChineseName();
        // Section headers are TitleItem rows and plans are TargetItem rows. Together they build
        // the 22-item sequence that onClick's positions depend on.
        targetAdapter.items.add(new ActivityTargetMakingRecyclerViewAdapter.TitleItem("升学考试"));
        // targetData rows 0 to 3 become adapter positions 1 to 4.
        for (int i = 0; i < 4; i++) {
            ActivityTargetMakingRecyclerViewAdapter.TargetItem targetItem = new ActivityTargetMakingRecyclerViewAdapter.TargetItem(targetAdapter.targetData[i][0], targetAdapter.targetData[i][1], targetAdapter.targetData[i][2], targetAdapter.targetData[i][3], targetAdapter.targetData[i][4]);
            targetAdapter.items.add(targetItem);
        }
        targetAdapter.items.add(new ActivityTargetMakingRecyclerViewAdapter.TitleItem("级别考试"));
        // targetData rows 4 to 11 (CET-4, CET-6, TEM-4, TEM-8) become adapter positions 6 to 13.
        for (int i = 4; i < 12; i++) {
            ActivityTargetMakingRecyclerViewAdapter.TargetItem targetItem = new ActivityTargetMakingRecyclerViewAdapter.TargetItem(targetAdapter.targetData[i][0], targetAdapter.targetData[i][1], targetAdapter.targetData[i][2], targetAdapter.targetData[i][3], targetAdapter.targetData[i][4]);
            targetAdapter.items.add(targetItem);
        }
        targetAdapter.items.add(new ActivityTargetMakingRecyclerViewAdapter.TitleItem("出国留学"));
        // targetData rows 12 to 17 (IELTS, TOEFL, GRE) become adapter positions 15 to 20.
        for (int i = 12; i < 18; i++) {
            ActivityTargetMakingRecyclerViewAdapter.TargetItem targetItem = new ActivityTargetMakingRecyclerViewAdapter.TargetItem(targetAdapter.targetData[i][0], targetAdapter.targetData[i][1], targetAdapter.targetData[i][2], targetAdapter.targetData[i][3], targetAdapter.targetData[i][4]);
            targetAdapter.items.add(targetItem);
        }
        // A closing title row at position 21 ends the list. Adding or removing a plan row above it
        // shifts the tab targets 5 and 14 in onClick.
        targetAdapter.items.add(new ActivityTargetMakingRecyclerViewAdapter.TitleItem("没有更多了"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Vertical orientation matches TopSmoothScroller's vertical snap preference.
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached only after its items are complete, so the first layout pass sees
        // the full list.
        recyclerView.setAdapter(targetAdapter);

        // The first tab starts highlighted, matching the list's initial scroll position at its
        // first section.
        selectTab(firstTab);
    }

    /**
     * Visual state only: it highlights the tab passed in and does not scroll.
     */
    public final void selectTab(TextView tab) {
        int colorTextBlue = getColor(R.color.blue);
        // All three tabs are reset to a white background and blue text before the chosen one is
        // changed. Without this reset, a tab selected earlier would stay highlighted.
        firstTab.getBackground().setTint(getColor(R.color.white));
        firstTab.setTextColor(colorTextBlue);
        secondTab.getBackground().setTint(getColor(R.color.white));
        secondTab.setTextColor(colorTextBlue);
        thirdTab.getBackground().setTint(getColor(R.color.white));
        thirdTab.setTextColor(colorTextBlue);
        // Runs after the reset, so the chosen tab ends with white text on the body_text tint while
        // the other two stay white and blue.
        tab.setTextColor(getColor(R.color.white));
        tab.getBackground().setTint(getColor(R.color.body_text));
    }

    /**
     * Adapter position of the first section title, used by the first tab in onClick.
     */
    public static final int ZERO = 0;

}
