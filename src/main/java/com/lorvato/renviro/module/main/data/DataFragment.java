/*
 * Shows study data for the current target book: a bar chart of per-list counts, a curve view and a
 * bottom-sheet word list with per-word error counts. On resume, when the target has changed or
 * nothing is loaded yet, it resets to list 1 and starts a RefreshRunnable thread. loadList, which
 * the EbbinghausView listener interface requires, runs a background thread that queries LitePal
 * and hands results to the main thread through progressHandler. onPause interrupts both thread
 * fields and clears both handlers. The sort buttons reorder wordItems in place and rebind the
 * list, and the back callback closes the sheet one step at a time.
 */
package com.lorvato.renviro.module.main.data;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorvato.renviro.R;
import com.lorvato.renviro.database.helpers.ChartDataHelper;
import com.lorvato.renviro.database.helpers.SessionHelper;
import com.lorvato.renviro.database.tables.LearningDataTable;
import com.lorvato.renviro.database.tables.WordTable;
import com.lorvato.renviro.view.EbbinghausView;
import com.lorvato.renviro.view.LineBarChartView;

import session.TargetBookStore;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import datapage.BottomSheetStateCallback;
import datapage.ProgressHandler;
import datapage.RefreshRunnable;
import datapage.SortByLearnComparator;
import datapage.SortByReviewComparator;
import datapage.UiHandler;

public class DataFragment extends Fragment implements View.OnClickListener, EbbinghausView.Listener {

    public ProgressBar loadingBar;
    public LinearLayout contentLayout;
    public LinearLayout bottomSheetLayout;
    public LinearLayout headerLayout, sheetToggleLayout;
    public LinearLayout reviewedLayout, learnedLayout;
    public LineBarChartView barChartView;
    public TextView chartTitleText;
    public Button listButton;
    public TextView sortLearnText, sortReviewText;
    public RecyclerView wordListView;
    public DataDialogRecyclerViewAdapter listAdapter;
    public EbbinghausView curveView;
    /**
     * The list shown in the chart and the sheet; onResume resets it to 1, and loadList overwrites
     * it with any nonzero list number.
     */
    public int currentList = 1;
    /**
     * Which sort button is highlighted. onCreate turns learn-sort on before the view exists, and
     * updateSortStyles unboxes both flags, so they must never be null.
     */
    public Boolean sortLearnSelected, sortReviewSelected;
    /**
     * Rows of the sheet list; loadList replaces the reference on the main thread, and the sort
     * handlers sort this same list in place.
     */
    public ArrayList<WordItem> wordItems = new ArrayList<>();
    /**
     * Background workers; onPause interrupts and nulls both, and the load thread reads its own
     * field to decide whether to keep sending progress.
     */
    public Thread refreshThread, loadThread;
    /**
     * Both handlers run on the main looper, so work posted from background threads may touch
     * views.
     */
    public UiHandler uiHandler;
    public ProgressHandler progressHandler;
    public String[] chartLabels;
    public String[][] labelGrid;
    public Boolean expanded;
    /**
     * Passed as the bar chart's scaleMax each time loadList draws.
     */
    public int chartMax = 6;
    public static final int DEFAULT_VALUE = 0;
    public int[][] chartCounts;
    /**
     * While false, every onResume reloads, even when the target is unchanged.
     */
    public boolean dataLoaded = false;
    public BottomSheetBackCallback backCallback;
    /**
     * The target book seen at view creation or at the last resume, compared on the next resume to
     * detect a switch.
     */
    public String lastLanguage;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler = new UiHandler(this, Looper.getMainLooper());
        progressHandler = new ProgressHandler(this, Looper.getMainLooper());
        expanded = false;
        sortLearnSelected = true;
        sortReviewSelected = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_data, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Interrupting and dropping the threads, then clearing every queued message and runnable,
        // keeps paused work from updating views; a later onResume or loadList starts fresh
        // threads.
        if (refreshThread != null) {
            refreshThread.interrupt();
            refreshThread = null;
        }

        if (loadThread != null) {
            loadThread.interrupt();
            loadThread = null;
        }

        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String currentLanguage = TargetBookStore.getTarget();
        // lastLanguage is set in onViewCreated, which runs before the first onResume, so it is
        // non-null here.
        boolean languageChanged = !lastLanguage.equals(currentLanguage);
        if (languageChanged || !dataLoaded) {
            currentList = 1;
            // Counts the learning records stored for list 1; when there are none yet, the title
            // falls back to the daily word count, e.g. 20 words per day gives "共20个单词".
            int count = LitePal.where("list = ?", "1").count(LearningDataTable.class);
            if (count == 0) {
                chartTitleText.setText("List-1学习复习数据图（共" + TargetBookStore.getDailyNum() + "个单词）");
            } else {
                chartTitleText.setText("List-1学习复习数据图（共" + count + "个单词）");
            }
            listButton.setText("查看 List - 1 单词列表");
            // The sheet is hidden on every reload, so it does not show a word list from the
            // previous target.
            getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
            if (refreshThread != null) {
                refreshThread = null;
            }
            // The refresh work runs off the main thread; RefreshRunnable gets this fragment so it
            // can reach its fields and handlers.
            refreshThread = new Thread(new RefreshRunnable(this));
            refreshThread.start();
        }
        // Recorded on every resume, whether or not a reload happened, so each change triggers a
        // reload only once.
        lastLanguage = currentLanguage;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured before the first onResume so that resume compares against the target at view
        // creation.
        lastLanguage = TargetBookStore.getTarget();
        CoordinatorLayout coordinatorLayout = getView().findViewById(R.id.main_wrapper);
        bottomSheetLayout = getView().findViewById(R.id.bottom_sheet_container);
        headerLayout = getView().findViewById(R.id.header_layout);
        sheetToggleLayout = getView().findViewById(R.id.sheet_toggle_container);
        sheetToggleLayout.setOnClickListener(this);
        learnedLayout = getView().findViewById(R.id.learned_chart_container);
        reviewedLayout = getView().findViewById(R.id.reviewed_chart_container);
        barChartView = getView().findViewById(R.id.line_chart_view);
        chartTitleText = getView().findViewById(R.id.chart_title_text);
        listButton = getView().findViewById(R.id.list_view_button);
        listButton.setOnClickListener(this);
        sortLearnText = getView().findViewById(R.id.learn_sort_button);
        sortLearnText.setOnClickListener(this);
        sortReviewText = getView().findViewById(R.id.review_sort_button);
        sortReviewText.setOnClickListener(this);
        wordListView = getView().findViewById(R.id.word_list);
        loadingBar = getView().findViewById(R.id.progress_bar);
        contentLayout = getView().findViewById(R.id.content_container);
        curveView = getView().findViewById(R.id.curve_view);
        curveView.setOnClickListener(this);
        curveView.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        wordListView.setLayoutManager(layoutManager);
        // Starts bound to the empty wordItems list; loadList later builds a new list and adapter.
        listAdapter = new DataDialogRecyclerViewAdapter(wordItems, getContext(), "");
        wordListView.setAdapter(listAdapter);
        // Paints the initial learn-sort highlight set in onCreate.
        updateSortStyles();
        // Sheet state changes are reported to BottomSheetStateCallback, which gets this fragment.
        getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetStateCallback(this));
        BottomSheetBehavior<View> behavior = (BottomSheetBehavior<View>) getBottomSheetBehavior();
        // Starts hidden, the same state that onResume restores on reload.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        backCallback = new BottomSheetBackCallback(behavior);
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // added again with the next view.
        dispatcher.addCallback(getViewLifecycleOwner(), backCallback);
    }
    @Override
    public void onChartSelected() {
        // Nothing to handle here when the curve reports a selection.
    }
    /**
     * Reads the behaviour from the sheet container's CoordinatorLayout params. The cast needs the
     * container to sit directly in a CoordinatorLayout, and the result is null when the layout
     * sets no behaviour.
     */
    public BottomSheetBehavior<View> getBottomSheetBehavior() {
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) bottomSheetLayout.getLayoutParams();
        return (BottomSheetBehavior<View>) layoutParams.getBehavior();
    }

    @Override
    public void loadList(int listNumber) {
        // List 0 is ignored: nothing changes and no thread starts.
        if (listNumber != 0) {
            currentList = listNumber;
            // A running load is interrupted, and its queued progress messages and posted results
            // are dropped, before the new load starts.
            if (loadThread != null) {
                loadThread.interrupt();
                loadThread = null;
                progressHandler.removeCallbacksAndMessages(null);
            }
            loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Progress messages 0 to 3 go out in order, each only while this thread is
                    // uninterrupted and loadThread is set; onPause nulls the field, and a newer
                    // loadList interrupts this thread.
                    if (!Thread.currentThread().isInterrupted() && loadThread != null) {
                        progressHandler.sendEmptyMessage(0);
                    }
                    // Chart data is fetched on this thread and applied in one runnable posted to
                    // the main thread, which redraws the bar chart with scale chartMax.
                    final int[][] counts = ChartDataHelper.getListCounts(listNumber);
                    final String[] labels = ChartDataHelper.getListLabels(listNumber);
                    progressHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            chartCounts = counts;
                            chartLabels = labels;
                            barChartView.values = counts;
                            barChartView.labels = labels;
                            barChartView.scaleMax = chartMax;
                            barChartView.invalidate();
                        }
                    });
                    if (!Thread.currentThread().isInterrupted() && loadThread != null) {
                        progressHandler.sendEmptyMessage(1);
                    }
                    if (!Thread.currentThread().isInterrupted() && loadThread != null) {
                        progressHandler.sendEmptyMessage(2);
                    }// 开始处理新的数据
                    ArrayList<WordItem> listData = new ArrayList<>();
                    // The list of the newest learning record counts as the latest started list;
                    // with no records it is 0, so every list is treated as not yet started.
                    LearningDataTable latestRecord = LitePal.findLast(LearningDataTable.class);
                    int latestListNumber = latestRecord != null ? latestRecord.getList() : 0;
                    int wordsPerPage = TargetBookStore.getDailyNum();
                    int newLearnedCount = LitePal.where("islearned = ? and level like ?", "1",
                            "%" + TargetBookStore.getTarget() + "%").count(WordTable.class);
                    int newUnlearnedCount = LitePal.select("level").where("level like ?",
                            "%" + TargetBookStore.getTarget() + "%").count(WordTable.class) - newLearnedCount;
                    // Unlearned words are split into pages of the daily size, rounded up. For
                    // example, latest started list 3, 45 unlearned words and 20 per day give 3
                    // more lists, so latestList is 6.
                    int totalLists = (int) Math.ceil((double) newUnlearnedCount / wordsPerPage);
                    int latestList = latestListNumber + totalLists;
                    int selectedList = listNumber;
                    // Started lists come from stored records, one row per record.
                    if (selectedList <= latestListNumber) {
                        List<LearningDataTable> records = LitePal.where("list = ?", selectedList + "").find(LearningDataTable.class);
                        for (LearningDataTable record : records) {
                            WordItem wordItem = new WordItem();
                            wordItem.wordId = record.getWordId();
                            wordItem.word = SessionHelper.findWord(record.getWordId()).getWord();
                            int reviewCount = record.getReviewTimes();
                            // A record reviewed k times (0 to 5) fills the first k counts from its
                            // learn and review errors, plus the next count only when getSimple()
                            // is 0; e.g. k=2 with simple 0 fills the first to the third. Later
                            // counts stay null, and a record with any other review count fills
                            // none.
                            if (reviewCount == 0) {
                                if (record.getSimple() == 0) {
                                    wordItem.firstCount = record.getLearnWrong() + "";
                                } else {
                                    wordItem.firstCount = "";
                                }
                            }
                            if (reviewCount == 1) {
                                wordItem.firstCount = record.getLearnWrong() + "";
                                if (record.getSimple() == 0) {
                                    wordItem.secondCount = record.getReviewWrong1() + "";
                                }
                            }
                            if (reviewCount == 2) {
                                wordItem.firstCount = record.getLearnWrong() + "";
                                wordItem.secondCount = record.getReviewWrong1() + "";
                                if (record.getSimple() == 0) {
                                    wordItem.thirdCount = record.getReviewWrong2() + "";
                                }
                            }
                            if (reviewCount == 3) {
                                wordItem.firstCount = record.getLearnWrong() + "";
                                wordItem.secondCount = record.getReviewWrong1() + "";
                                wordItem.thirdCount = record.getReviewWrong2() + "";
                                if (record.getSimple() == 0) {
                                    wordItem.fourthCount = record.getReviewWrong3() + "";
                                }
                            }
                            if (reviewCount == 4) {
                                wordItem.firstCount = record.getLearnWrong() + "";
                                wordItem.secondCount = record.getReviewWrong1() + "";
                                wordItem.thirdCount = record.getReviewWrong2() + "";
                                wordItem.fourthCount = record.getReviewWrong3() + "";
                                if (record.getSimple() == 0) {
                                    wordItem.fifthCount = record.getReviewWrong4() + "";
                                }
                            }
                            if (reviewCount == 5) {
                                wordItem.firstCount = record.getLearnWrong() + "";
                                wordItem.secondCount = record.getReviewWrong1() + "";
                                wordItem.thirdCount = record.getReviewWrong2() + "";
                                wordItem.fourthCount = record.getReviewWrong3() + "";
                                wordItem.fifthCount = record.getReviewWrong4() + "";
                                if (record.getSimple() == 0) {
                                    wordItem.sixthCount = record.getReviewWrong5() + "";
                                }
                            }
                            listData.add(wordItem);
                        }
                    }
                    // Lists not started yet are paged from the level's words after the learned ones.
                    if (selectedList > latestListNumber && selectedList <= latestList) {
                        // The offset skips the learned words and the pages of earlier unstarted
                        // lists: with the example above and 100 learned words, list 5 starts at
                        // 100 + (5-3-1)*20 = 120. A list above latestList matches neither branch,
                        // so listData stays empty.
                        int offset = newLearnedCount + (selectedList - latestListNumber - 1) * wordsPerPage;
                        List<WordTable> words = LitePal.select("wordid", "word").where("level like ?",
                                "%" + TargetBookStore.getTarget() + "%").offset(offset).limit(wordsPerPage).find(WordTable.class);
                        for (WordTable word : words) {
                            WordItem wordItem = new WordItem();
                            wordItem.wordId = word.getWordId();
                            wordItem.word = word.getWord();
                            listData.add(wordItem);
                        }
                    }
                    // Null or empty counts are read as 0, and the six are summed into totalCount,
                    // e.g. "2", "1" and four nulls give 3.
                    for (int i = 0; i < listData.size(); i++) {
                        String[] reviewTimes = new String[]{listData.get(i).firstCount, listData.get(i).secondCount, listData.get(i).thirdCount, listData.get(i).fourthCount, listData.get(i).fifthCount, listData.get(i).sixthCount};
                        int totalReviewCount = 0;
                        for (int j = 0; j < reviewTimes.length; j++) {
                            if (reviewTimes[j] == null || reviewTimes[j].isEmpty()) {
                                reviewTimes[j] = "0";
                            }
                            totalReviewCount += Integer.parseInt(reviewTimes[j]);
                        }
                        listData.get(i).totalCount = totalReviewCount;
                    }
                    progressHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread; message 3 is queued after this runnable, so
                            // it is handled once wordItems and listAdapter hold the new list.
                            wordItems = listData;
                            listAdapter = new DataDialogRecyclerViewAdapter(listData, getContext(), "");
                        }
                    });
                    if (!Thread.currentThread().isInterrupted() && loadThread != null) {
                        progressHandler.sendEmptyMessage(3);
                    }
                }
            });
            loadThread.start();
        }
    }

    public void updateSortStyles() {
        // The selected button gets the bold label background and the other a plain white one; the
        // text colour is the theme colour in both states.
        if (sortLearnSelected) {
            sortLearnText.setBackgroundResource(R.drawable.label_background_bold);
            sortLearnText.setTextColor(getContext().getColor(R.color.theme));
        } else {
            sortLearnText.setBackgroundColor(getContext().getColor(R.color.white));
            sortLearnText.setTextColor(getContext().getColor(R.color.theme));
        }

        if (sortReviewSelected) {
            sortReviewText.setBackgroundResource(R.drawable.label_background_bold);
            sortReviewText.setTextColor(getContext().getColor(R.color.theme));
        } else {
            sortReviewText.setBackgroundColor(getContext().getColor(R.color.white));
            sortReviewText.setTextColor(getContext().getColor(R.color.theme));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.curve_view) {
            // A curve click only flips expanded; nothing else changes.
            expanded = !expanded;
        }
        if (view.getId() == R.id.list_view_button) {
            BottomSheetBehavior<View> behavior = getBottomSheetBehavior();
            if (behavior != null) {
                // An expanded sheet collapses, and any other state, including hidden, expands it.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                expanded = !expanded;
            }
        }
        if (view.getId() == R.id.learn_sort_button || view.getId() == R.id.review_sort_button) {
            // Both flags are cleared first so that only the pressed button's flag ends up set.
            sortLearnSelected = false;
            sortReviewSelected = false;
            if (view.getId() == R.id.learn_sort_button) {
                sortLearnSelected = true;
                // data is the same list object as wordItems, so sorting reorders wordItems in
                // place before the new adapter is bound.
                ArrayList<WordItem> data = wordItems;
                data.sort(new SortByLearnComparator());
                listAdapter = new DataDialogRecyclerViewAdapter(data, getContext(), "");
            }
            if (view.getId() == R.id.review_sort_button) {
                sortReviewSelected = true;
                ArrayList<WordItem> data = wordItems;
                data.sort(new SortByReviewComparator());
                listAdapter = new DataDialogRecyclerViewAdapter(data, getContext(), "");
            }
            wordListView.setAdapter(listAdapter);
            updateSortStyles();
        }
    }
}
