/*
 * Steps through a list of words in a scrolling list, one word per Timer run. onActivityCreated
 * builds the rows, wires the buttons and starts a Timer. Its PlayTask, on the timer thread, posts
 * numbered step messages to a PlayHandler on the main looper, then sleeps to space out repeats.
 * Clicks on jump_view and exit_view raise shared counters under the fragment's monitor and restart
 * the Timer; the running task consumes the counters to cut its repeats short. The voice button
 * either cancels the Timer or submits a VoiceRunnable to the executor, and onDestroy cancels the
 * Timer and drops queued messages.
 */
package com.lorvato.renviro.module.learning.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.R;
import com.lorvato.renviro.data.repo.WordRepository;
import com.lorvato.renviro.database.tables.WordTable;
import com.lorvato.renviro.manager.DictVoiceManager;
import com.lorvato.renviro.module.learning.activity.LearningActivity;
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType;
import com.lorvato.renviro.module.learning.helper.PlayerRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

import listener.FragmentListener;
import model.SentenceQuery;
import display.DensityUtils;

public class FragmentPlayer extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach by casting the host context, so the host must implement FragmentListener.
     */
    public FragmentListener listener;
    public SentenceQuery wordInfo;
    public RecyclerView recyclerView;
    public TextView headerView, titleView;
    public ProgressBar progressBar;
    public ImageView voiceButton;
    public TextView repeatCountView;
    public TextView intervalView;

    /**
     * Must be assigned by the caller before onActivityCreated runs, which copies it and builds one
     * row per entry; if it is still null there, that method throws.
     */
    public ArrayList<WordTable> words;
    /**
     * Holds ten blank padding rows, then one row per word in the order of words, then ten more, so
     * word k sits at row k + 10.
     */
    public ArrayList<PlayerRecyclerViewAdapter.PlayerItem> itemPlayers;
    public final ArrayList<WordTable> allWords = new ArrayList<>();
    public TopSmoothScroller scroller;
    public PlayerRecyclerViewAdapter adapter;

    public volatile int playIndex;
    public PlayTask playTask;
    public Timer timer;
    public LearningActivity activity;
    public LearningActivityFragmentType fragmentType;

    /**
     * Built on the looper of the thread running onActivityCreated, so step messages sent from the
     * timer thread are handled there in the order they were sent.
     */
    public PlayHandler playHandler;
    public final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * 剩余复习单词
     */
    public int remainingCount = 0;
    /**
     * 显示状态: true 正在播放 false 暂停播放
     */
    public volatile Boolean voiceOn = true;

    /**
     * 是否进入暂停待命的标识
     */
    public volatile Boolean pauseRequested = false;

    /**
     * 将要跳过的播放次数: 当点击"跳过"按钮时增加
     */
    public volatile int skipCount = 0;
    /**
     * Raised by the exit_view handler and consumed by PlayTask's repeat loop, which then stops the
     * current word's repeats early.
     */
    public volatile int pendingCount = 0;

    public PopupWindow popupWindow;

    /**
     * PlayTask pronounces each word once, then repeats while its loop index runs from 2 to this
     * value; 1 or less means a single pronunciation.
     */
    public int playCount = 2; // 播放次数

    /**
     * Serves both as the Timer period set in startTimer and as the length of each sleep in
     * PlayTask; the period is fixed when the task is scheduled, while each sleep reads the field
     * afresh.
     */
    public int delayMillis = 2000;// 两个播放之间的间隔

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (LearningActivity) getActivity();
        // getExtras returns null when the launching intent carries no extras, so this line
        // requires the activity's intent to carry an extras bundle.
        fragmentType = (LearningActivityFragmentType) getActivity().getIntent().getExtras().get("fragmentType");
        allWords.addAll(words);

        // Ten empty rows before and after the words pad the list
        itemPlayers = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            PlayerRecyclerViewAdapter.PlayerItem itemPlayer = new PlayerRecyclerViewAdapter.PlayerItem();
            itemPlayer.phonetic = null;
            itemPlayer.example = null;
            itemPlayer.meaning = null;
            itemPlayer.word = null;
            itemPlayers.add(itemPlayer);
        }
        for (WordTable wordTable : words) {
            SentenceQuery Words = WordRepository.toSentenceQuery(wordTable);
            PlayerRecyclerViewAdapter.PlayerItem itemPlayer = new PlayerRecyclerViewAdapter.PlayerItem();
            itemPlayer.phonetic = Words.rootName;
            itemPlayer.example = Words.leafName;
            itemPlayer.meaning = Words.def;
            itemPlayer.word = Words.word;
            itemPlayers.add(itemPlayer);
        }
        for (int i = 0; i < 10; i++) {
            PlayerRecyclerViewAdapter.PlayerItem itemPlayer = new PlayerRecyclerViewAdapter.PlayerItem();
            itemPlayer.phonetic = null;
            itemPlayer.example = null;
            itemPlayer.meaning = null;
            itemPlayer.word = null;
            itemPlayers.add(itemPlayer);
        }

        Bundle bundle = getArguments();
        WordTable item = (WordTable) bundle.get("item");
        wordInfo = WordRepository.toSentenceQuery(item);

        recyclerView = getView().findViewById(R.id.recycler_view);
        headerView = getView().findViewById(R.id.header);
        titleView = getView().findViewById(R.id.titleView);
        progressBar = getView().findViewById(R.id.progress_bar);
        // Leaves out the twenty padding rows, so the maximum equals the word count: 30 words give
        // 50 rows and a maximum of 30.
        progressBar.setMax(itemPlayers.size() - 20);
        getView().findViewById(R.id.exit_view).setOnClickListener(this);
        voiceButton = getView().findViewById(R.id.voice_view);
        voiceButton.setOnClickListener(this);
        getView().findViewById(R.id.jump_view).setOnClickListener(this);
        repeatCountView = getView().findViewById(R.id.counter);
        repeatCountView.setOnClickListener(this);
        intervalView = getView().findViewById(R.id.interval);
        intervalView.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter takes its context and rows when it is made.
        PlayerRecyclerViewAdapter recyclerViewAdapter = new PlayerRecyclerViewAdapter(getContext(), itemPlayers);
        adapter = recyclerViewAdapter;
        recyclerView.setAdapter(recyclerViewAdapter);

        scroller = new FragmentPlayer.TopSmoothScroller(getContext());

        Looper looper = Looper.myLooper();
        playHandler = new PlayHandler(this, looper);

        startTimer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.learning_fragment_player, container, false);
        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires arguments carrying a WordTable under "item"; with no arguments getArguments
        // returns null and this line throws.
        Bundle bundle = getArguments();
        WordTable item = (WordTable) bundle.get("item");
        wordInfo = WordRepository.toSentenceQuery(item);
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        listener = (FragmentListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        // Clears every message and callback still queued, so steps already posted by the timer
        // thread do not run after the fragment is destroyed.
        playHandler.removeCallbacksAndMessages(null);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Step back two words and restart playback
        if (v.getId() == R.id.exit_view) {
            ArrayList<WordTable> FinalWords = new ArrayList<>();
            FinalWords.addAll(allWords);
            // Only runs when more than one word remains. Example: 10 entries in allWords and
            // remainingCount 5 drop the first 3, leaving 7 in activity.list, reviewNum 7 and
            // remainingCount 3.
            if (remainingCount > 1) {
                // Shares the fragment's monitor with PlayTask's check, so this increment and the
                // task's check-and-decrement never interleave.
                synchronized (this) {
                    pendingCount++;
                }
                cancelTimer();
                for (int i = 0; i < remainingCount - 2; i++) {
                    WordTable wordTable = FinalWords.get(0);
                    String finalWord = wordTable.getWord();
                    FinalWords.remove(0);
                }
                activity.list.clear();
                activity.list.addAll(FinalWords);
                activity.reviewNum = activity.list.size();

                int number = activity.reviewNum;
                remainingCount -= 2;

                startTimer();
            }
        }

        // Jump word
        if (v.getId() == R.id.jump_view) {
            // Timer.cancel does not stop a PlayTask that is already running, so this counter is
            // what ends that task's repeat loop early, while the new Timer starts the next word at
            // once.
            synchronized (this) {
                skipCount++;
            }
            cancelTimer();
            startTimer();
        }

        if (v.getId() == R.id.voice_view) {
            // Turning voice off cancels the Timer, and through voiceOn it ends a running
            // PlayTask's repeat loop at its next check. Turning voice on submits a VoiceRunnable
            // instead of restarting the Timer.
            if (voiceOn) {
                voiceButton.setImageResource(R.drawable.pause_btn);
                cancelTimer();
            } else {
                voiceButton.setImageResource(R.drawable.start_btn);
                VoiceRunnable r = new VoiceRunnable(this);
                executor.execute(r);
            }
            voiceOn = !voiceOn;
            DictVoiceManager.stop();
        }

        if (v.getId() == R.id.counter) {
            showCountPopup(repeatCountView);
        }

        if (v.getId() == R.id.interval) {
            showCountPopup(intervalView);
        }
    }

    /**
     * Does nothing while a Timer and task already exist, so repeated calls never schedule two
     * tasks. With fixed-delay scheduling, playCount 2 and delayMillis 2000, a run lasts about 4 s,
     * so the next run starts right after it ends.
     */
    public final void startTimer() {
        if (timer == null && playTask == null) {
            timer = new Timer();
            playTask = new FragmentPlayer.PlayTask();
            timer.schedule(playTask, 0, delayMillis);
        }
    }

    /**
     * Timer.cancel discards scheduled runs but lets one already running finish; nulling both
     * fields lets startTimer schedule again.
     */
    public final void cancelTimer() {
        if (timer != null && playTask != null) {
            timer.cancel();
            timer = null;

            playTask.cancel();
            playTask = null;
        }
    }

    /**
     * Replaces any open popup with a 70 by 200 dp panel of four choices, placed above textView and
     * centred on it horizontally.
     */
    public final void showCountPopup(TextView textView) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        View countDashboard = View.inflate(getContext(), R.layout.view_counter_dashboard, null);
        popupWindow = new PopupWindow(countDashboard,
                DensityUtils.dpToPx(70),
                DensityUtils.dpToPx(200));
        popupWindow.setTouchable(true);

        int[] location = new int[2];
        textView.getLocationOnScreen(location);

        // x centres the popup on textView, and y puts the popup's bottom edge at textView's top.
        // Example: at density 2, with textView at left 100 px and 200 px wide, 70 dp is 140 px, so
        // x = 100 + 30 = 130.
        popupWindow.showAtLocation(textView, Gravity.NO_GRAVITY,
                location[0] + (textView.getWidth() - DensityUtils.dpToPx(70)) / 2,
                location[1] - popupWindow.getHeight());

        LinearLayout item1 = countDashboard.findViewById(R.id.counter_item_1);
        TextView no1 = countDashboard.findViewById(R.id.counter_no_1);
        TextView no2 = countDashboard.findViewById(R.id.counter_no_2);
        TextView no3 = countDashboard.findViewById(R.id.counter_no_3);
        TextView no4 = countDashboard.findViewById(R.id.counter_no_4);
        PopupClickListener clickListener = new PopupClickListener(this, textView);
        item1.setOnClickListener(clickListener);
        no1.setOnClickListener(clickListener);
        no2.setOnClickListener(clickListener);
        no3.setOnClickListener(clickListener);
        no4.setOnClickListener(clickListener);
        if (textView.getId() == R.id.counter) {
            no1.setText("1遍");
            no2.setText("2遍");
            no3.setText("3遍");
            no4.setText("4遍");
        }

        if (textView.getId() == R.id.interval) {
            no1.setText("1秒");
            no2.setText("2秒");
            no3.setText("3秒");
            no4.setText("4秒");
        }
    }

    public class TopSmoothScroller extends LinearSmoothScroller {

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return super.calculateSpeedPerPixel(displayMetrics) * 5;
        }

        /**
         * Returns the offset that moves the view's centre to the box's centre and ignores the snap
         * preference t. Example: box 0 to 1000 and view 1200 to 1300 give 500 − 1250 = −750.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd,
                int boxStart, int boxEnd, int t) {

            return (boxStart + (boxEnd - boxStart) / 2) -
                    (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        public int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        public TopSmoothScroller(Context context) {
            super(context);
        }
    }

    /**
     * Runs once per word on the Timer's background thread; it changes no views itself and posts
     * numbered steps for PlayHandler instead.
     */
    class PlayTask extends TimerTask {

        @Override
        public void run() {
            if (activity.reviewNum == 0) {
                activity.finish();
                return;
            }

            Message msg;
            // Steps 0 to 5 go out back to back and the handler's queue processes them in this
            // order; each message carries a text label as its obj.
            msg = playHandler.obtainMessage(0, "查询下个单词数据");
            playHandler.sendMessage(msg);

            msg = playHandler.obtainMessage(1, "依据查询所得数据，重置公共区域");
            playHandler.sendMessage(msg);

            msg = playHandler.obtainMessage(2, "发音");
            playHandler.sendMessage(msg);
            playIndex = 1;

            msg = playHandler.obtainMessage(3, "滚动歌词");
            playHandler.sendMessage(msg);

            msg = playHandler.obtainMessage(4, "高亮显示歌词当前行");
            playHandler.sendMessage(msg);

            msg = playHandler.obtainMessage(5, "更新进度条");
            playHandler.sendMessage(msg);

            // Example: with playCount 3 and delayMillis 2000, step 2 goes out at 0 s, again at
            // about 2 s with playIndex 2, and at about 4 s with playIndex 3, and the run returns
            // near 6 s.
            if (playCount > 1) {
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                for (int i = 2; i <= playCount && voiceOn; i++) {
                    synchronized (FragmentPlayer.this) {
                        // Each pass consumes at most one pending request, checked in the order
                        // pause, skip, exit, and consuming one ends this word's repeats.
                        if (pauseRequested) {
                            pauseRequested = false;
                            break;
                        }
                        if (skipCount > 0) {
                            skipCount--;
                            break;
                        }
                        if (pendingCount > 0) {
                            pendingCount--;
                            break;
                        }
                    }

                    msg = playHandler.obtainMessage(2, "发音");
                    playHandler.sendMessage(msg);

                    playIndex = i;
                    try {
                        Thread.sleep(delayMillis);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
