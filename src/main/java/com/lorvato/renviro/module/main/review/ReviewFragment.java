/*
 * Lists review rows from a shared data source and lets the user pick a review mode and tick
 * columns per row, then collects the chosen word ids on a background thread and opens
 * LearningActivity with them. onActivityCreated binds the views and a bottom sheet that starts
 * hidden, and onResume loads the rows and sizes selectData to match them. A mode button records
 * method and expands the sheet. Row clicks arrive through listListener, which fills selectData and
 * keeps totalNum up to date. The start button runs queryWordDetailInfo on a new thread, while a
 * Handler on the calling looper shows the loading dialog and starts the activity; onPause clears
 * the selection.
 */
package com.lorvato.renviro.module.main.review;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorvato.renviro.R;
import com.lorvato.renviro.database.helpers.InternalDBHelper;
import com.lorvato.renviro.database.helpers.SessionHelper;
import com.lorvato.renviro.database.tables.WordTable;
import com.lorvato.renviro.module.learning.activity.LearningActivity;
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType;
import com.lorvato.renviro.module.learning.helper.LearningActivityLaunchType;
import com.lorvato.renviro.utils.DataPrepareUtils;
import com.lorvato.renviro.utils.LoadingDialog;
import toast.ToastUtil;

import java.util.ArrayList;

public class ReviewFragment extends Fragment implements View.OnClickListener {

    /**
     * Public and static, so the list outlives each fragment instance; this class only ever appends
     * to it, in queryWordDetailInfo.
     */
    public static ArrayList<WordTable> wordInfoList = new ArrayList<>(); // 存储所选单词的详细信息

    /**
     * setData replaces this with the shared list held by DataPrepareUtils rather than copying it,
     * so the adapter shows that same list.
     */
    private ArrayList<ReviewRecyclerViewItem> mData = new ArrayList<>(); // 用于加载RecyclerView
    private RecyclerView recyclerView;

    /**
     * One row per mData row and six columns: index 0 holds the row's getTv0 text, 1 to 4 hold a
     * non-null marker for each ticked column, and 5 holds getTv1. It is null between onPause and
     * the next onResume.
     */
    private String[][] selectData;

    private CoordinatorLayout review_background;
    private LinearLayout review_slide_part;
    private LinearLayout review_word_recall;
    private LinearLayout review_select_chinese;
    private LinearLayout review_select_word;
    private LinearLayout review_word_spell;
    private LinearLayout review_select_by_voice;
    private LinearLayout review_word_mp3;
    private TextView review_select_title;
    private Button review_start_button;

    private LearningActivityFragmentType method; // 此变量代表选择的复习方式，启动学习页面时传入

    /**
     * Running sum of the counts of every ticked column; the start button refuses to proceed while
     * it is 0.
     */
    private int totalNum = 0; // 当前选择的复习数目

    /**
     * Filled by the worker thread in row order, and within a row in column order; its first and
     * last entries drive the distractor query.
     */
    private ArrayList<String> wordIdList = new ArrayList<>(); // 存储选择的单词ID，用于查询干扰项

    private ArrayList<WordTable> distractorsInfoList = new ArrayList<>(); // 存储干扰项信息

    /**
     * Only the sheet callback writes this, setting true on expanded and false on collapsed; other
     * states leave the previous value.
     */
    private Boolean isExpand;

    private String TAG = "ReviewFragment";

    public static ReviewFragment newInstance() {
        return new ReviewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_review, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViewAndClickListener();
    }


    @Override
    public void onResume() {
        super.onResume();

        // setData must run before initRecyclerView so the new adapter and selectData are built
        // from the same rows.
        setData();

        initRecyclerView();
    }

    @Override
    public void onPause() {
        // Clearing the selection here means a return to the page starts from zero; onResume
        // rebuilds selectData, and the new list keeps the worker's captured reference separate.
        totalNum = 0;
        selectData = null;
        wordIdList = new ArrayList<>();
        // A fresh adapter is built over mData, replacing the one whose clicks produced the cleared
        // selection.
        initRecyclerView();
        review_start_button.setText("开始复习");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 声明类实例，绑定View与点击事件
    private void initViewAndClickListener() {

        review_background = getView().findViewById(R.id.review_background);
        review_slide_part = getView().findViewById(R.id.review_slide_part);
        isExpand = false;
        // Must follow the lookup of review_slide_part, because getBottomSheetBehavior reads that
        // view's layout params.
        chartPartInit();

        recyclerView = getView().findViewById(R.id.review_recyclerview);
        review_word_recall = getView().findViewById(R.id.review_word_recall);
        review_word_recall.setOnClickListener(this);
        review_select_chinese = getView().findViewById(R.id.review_select_chinese);
        review_select_chinese.setOnClickListener(this);
        review_select_word = getView().findViewById(R.id.review_select_word);
        review_select_word.setOnClickListener(this);
        review_word_spell = getView().findViewById(R.id.review_word_spell);
        review_word_spell.setOnClickListener(this);
        review_select_by_voice = getView().findViewById(R.id.review_select_by_voice);
        review_select_by_voice.setOnClickListener(this);
        review_word_mp3 = getView().findViewById(R.id.review_word_mp3);
        review_word_mp3.setOnClickListener(this);
        review_select_title = getView().findViewById(R.id.review_select_title);
        review_start_button = getView().findViewById(R.id.review_start_button);
        review_start_button.setOnClickListener(this);

    }

    // 用ReviewRecyclerViewItem对象的列表完成列表的载入和显示
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter is created on every call, so each onResume and onPause rebuilds the list
        // and re-attaches listListener.
        ReviewRecyclerViewAdapter adapter = new ReviewRecyclerViewAdapter(mData, getContext());
        recyclerView.setAdapter(adapter);
        // 设置OnItemClickListener的回调函数
        adapter.setReviewListListener(listListener);
        // With no rows there is nothing to tick, so the start button text explains why review
        // cannot begin.
        if (mData.size() == 0) {
            Log.d("ReviewFragment", "initViewAndClickListener: ");
            review_start_button.setText("暂无可供复习的数据");
        }
    }

    // 设置按钮的具体功能
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.review_start_button) {
            if (totalNum == 0) {
                ToastUtil.show(getContext(), R.drawable.toast_ok, "请选择要复习的单词");
            } else {

                LoadingDialog loading = new LoadingDialog(getContext(), "正在获取单词数据...");
                // Bound to the looper of the clicking thread, so handleMessage runs there even
                // though the worker sends the messages. Since 0 is queued before 1, the dialog is
                // shown before the activity starts and is cancelled after it.
                Handler handler = new Handler(Looper.myLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0) {
                            loading.show();
                        }
                        if (msg.what == 1) {
                            Intent intent = new Intent(getContext(), LearningActivity.class);
                            intent.putExtra("launchType", LearningActivityLaunchType.REVIEW);
                            intent.putExtra("fragmentType", method);
                            intent.putExtra("distractorsInfoList", distractorsInfoList);
                            startActivity(intent);
                            loading.cancel();
                        }
                    }
                };
                // The database work runs off the calling thread: message 0 is sent first, then
                // queryWordDetailInfo fills wordIdList, wordInfoList and distractorsInfoList, and
                // then message 1 is sent, so the launch sees the finished lists.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(0);
                        queryWordDetailInfo();
                        handler.sendEmptyMessage(1);
                    }
                });
                thread.start();
            }
        } else {
            // Each mode button sets both the mode passed to LearningActivity and the sheet title;
            // every branch ends by expanding the sheet.
            if (v.getId() == R.id.review_word_recall) {
                method = LearningActivityFragmentType.RECOLLECT;
                review_select_title.setText("点击选择要进行“单词回忆”的词汇");
            } else if (v.getId() == R.id.review_select_chinese) {
                method = LearningActivityFragmentType.SELECT_CHINESE;
                review_select_title.setText("点击选择要进行“英文选意”的词汇");
            } else if (v.getId() == R.id.review_select_word) {
                method = LearningActivityFragmentType.SELECT_WORD;
                review_select_title.setText("点击选择要进行“中文选词”的词汇");
            } else if (v.getId() == R.id.review_word_spell) {
                method = LearningActivityFragmentType.SPELL;
                review_select_title.setText("点击选择要进行“单词拼写”的词汇");
            } else if (v.getId() == R.id.review_select_by_voice) {
                method = LearningActivityFragmentType.VOICE;
                review_select_title.setText("点击选择要进行“听音辨义”的词汇");
            } else if (v.getId() == R.id.review_word_mp3) {
                method = LearningActivityFragmentType.MP3;
                review_select_title.setText("点击选择要进行“单词速听”的词汇");
            }
            getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Assumes review_slide_part sits directly in a CoordinatorLayout whose params carry a
     * BottomSheetBehavior; otherwise the cast throws or null is returned.
     */
    public BottomSheetBehavior<View> getBottomSheetBehavior() {
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) review_slide_part.getLayoutParams();
        return (BottomSheetBehavior<View>) layoutParams.getBehavior();
    }

    public void chartPartInit() {
        BottomSheetBehavior<View> mBottomSheetBehavior = getBottomSheetBehavior();
        mBottomSheetBehavior.addBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        switch (newState) {
                            case BottomSheetBehavior.STATE_COLLAPSED:
                                isExpand = false;
                                break;
                            case BottomSheetBehavior.STATE_DRAGGING:
                                //用户拖动
                                break;
                            case BottomSheetBehavior.STATE_EXPANDED:
                                isExpand = true;
                                break;
                            case BottomSheetBehavior.STATE_HIDDEN:
                                break;
                            case BottomSheetBehavior.STATE_SETTLING:
                                //视图从滑动后的位置沉降到最终位置
                                break;
                            case BottomSheetBehavior.STATE_HALF_EXPANDED:
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                    }
                });
        // 设置默认隐藏
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Every call allocates a fresh all-null array, so any earlier ticks are dropped; for example,
     * 3 rows give a 3 by 6 array.
     */
    private void setData() {
        mData = DataPrepareUtils.REVIEW_PAGE_RECYCLERVIEW_DATA;
        selectData = new String[mData.size()][6];
    }

    // 通过存储选择单词的id范围，并查询干扰项大致范围
    private void queryWordDetailInfo() {
        // Local references keep this thread on the selection it started with, even if onPause
        // replaces the fields meanwhile.
        String[][] selectData = this.selectData;
        ArrayList<String> wordIdList = this.wordIdList;
        // Rows with a null column 0 were never clicked and are skipped.
        for (int i = 0; i < selectData.length; ++i) {
            if (selectData[i][0] == null) { // 如果选择信息为空，跳过
                continue;
            }
            // Rows whose text contains "旧版" are queried by their stored getTv1 value from column 5
            // and check only columns 1 to 3, so a tick in column 4 adds nothing for them.
            if (selectData[i][0].contains("旧版")) {
                if (selectData[i][1] != null) {
                    wordIdList.addAll(InternalDBHelper.getPreviousWordIdFromWrongTimes(selectData[i][5], "-1", "1"));
                }
                if (selectData[i][2] != null) {
                    wordIdList.addAll(InternalDBHelper.getPreviousWordIdFromWrongTimes(selectData[i][5], "0", "4"));
                }
                if (selectData[i][3] != null) {
                    wordIdList.addAll(InternalDBHelper.getPreviousWordIdFromWrongTimes(selectData[i][5], "3", "10000"));
                }
            } else {
                // Other rows are queried by their 1-based position as a string, for example row
                // index 0 becomes "1". Each ticked column passes its own fixed pair of arguments,
                // and column 4 uses getWordIdFromSelect.
                if (selectData[i][1] != null) {
                    wordIdList.addAll(InternalDBHelper.getWordIdFromWrongTimes(String.valueOf(i + 1), "-1", "1"));
                }
                if (selectData[i][2] != null) {
                    wordIdList.addAll(InternalDBHelper.getWordIdFromWrongTimes(String.valueOf(i + 1), "0", "4"));
                }
                if (selectData[i][3] != null) {
                    wordIdList.addAll(InternalDBHelper.getWordIdFromWrongTimes(String.valueOf(i + 1), "3", "10000"));
                }
                if (selectData[i][4] != null) {
                    wordIdList.addAll(InternalDBHelper.getWordIdFromSelect(String.valueOf(i + 1)));
                }
            }
        }
        Log.d(TAG, "wordIdList.size() = " + wordIdList.size());
        // Distractors are fetched once for the whole selection, using the first and last id in
        // collection order rather than a sorted minimum and maximum.
        distractorsInfoList = SessionHelper.getDistractors(wordIdList.get(0), wordIdList.get(wordIdList.size() - 1));

        // Each id is looked up individually, so a duplicate id adds a duplicate entry to
        // wordInfoList.
        for (String wordId : wordIdList) { // 存储单词信息
            wordInfoList.add(SessionHelper.findWord(wordId));
        }
        Log.d("TooLargeException", "ReviewFragment queryWordDetailInfo: " + wordInfoList.size());
    }

    // radioBtnStatus: 正数表示选中对应列，负数表示取消选中
    private ReviewRecyclerViewAdapter.ReviewListListener listListener = new ReviewRecyclerViewAdapter.ReviewListListener() {
        @Override
        public void onItemClicked(View view, int position, int radioBtnStatus) {
            Log.d(TAG, "onItemClicked position = " + position);
            // Every click records the row's identifying texts, even an untick, so a row touched at
            // least once is no longer skipped by queryWordDetailInfo.
            selectData[position][0] = mData.get(position).getTv0();
            selectData[position][5] = mData.get(position).getTv1();
            Log.d(TAG, "mData.get(position).getTv0() = " + mData.get(position).getTv0());

            // The sign gives tick or untick, and the magnitude n selects count getTvn and
            // selectData column n-1. For example, with totalNum at 5 and getTv3 equal to "12",
            // status 3 makes it 17 and -3 brings it back to 5.
            if (radioBtnStatus == 2) {
                totalNum += Integer.parseInt(mData.get(position).getTv2());
                selectData[position][1] = "已选";
            } else if (radioBtnStatus == -2) {
                totalNum -= Integer.parseInt(mData.get(position).getTv2());
                selectData[position][1] = null;
            } else if (radioBtnStatus == 3) {
                totalNum += Integer.parseInt(mData.get(position).getTv3());
                selectData[position][2] = "已选";
            } else if (radioBtnStatus == -3) {
                totalNum -= Integer.parseInt(mData.get(position).getTv3());
                selectData[position][2] = null;
            } else if (radioBtnStatus == 4) {
                totalNum += Integer.parseInt(mData.get(position).getTv4());
                selectData[position][3] = "已选";
            } else if (radioBtnStatus == -4) {
                totalNum -= Integer.parseInt(mData.get(position).getTv4());
                selectData[position][3] = null;
            } else if (radioBtnStatus == 5) {
                totalNum += Integer.parseInt(mData.get(position).getTv5());
                selectData[position][4] = "已选";
            } else if (radioBtnStatus == -5) {
                totalNum -= Integer.parseInt(mData.get(position).getTv5());
                selectData[position][4] = null;
            }
            // The label is refreshed after every click, including status values that match no
            // branch and leave the total unchanged.
            review_start_button.setText("开始复习（已选" + totalNum + "个)");
        }
    };
}
