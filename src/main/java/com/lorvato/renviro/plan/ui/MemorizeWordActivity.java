/*
 * Runs a vocabulary drill screen: it picks the next word from a cascade of LitePal queue tables
 * (review consolidation, new study, consolidation one and two, study consolidation, summary) and
 * shows it with answer options or with its full explanation. A tap on an option goes to
 * onItemClick, which marks a right word studied and schedules NextWordRunnable, or reveals one
 * more hint per wrong pick. switchMode deletes the queue row the word came from; after any wrong
 * pick it records an error and shows the explanation, otherwise it loads the next word of the same
 * queue family. The loaders share state through wordRecord, the per-queue record fields, batch and
 * needMore, and the last two are mirrored in the "config" SharedPreferences. When a queue's
 * visible rows run out, the loaders mark all rows visible again or refill from TodayTable,
 * OvernightTable or SummaryTable and call themselves again, so control flows from review to study
 * to summary and ends by opening ShareActivity.
 */
package com.lorvato.renviro.plan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvato.renviro.plan.R;
import com.lorvato.renviro.plan.WordInfoFragment;
import com.lorvato.renviro.plan.widget.AnswerView;
import com.lorvato.renviro.sqlite.bean.BookInfo;
import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.sqlite.table.CacheTable;
import com.lorvato.renviro.sqlite.table.ConsolidateOneTable;
import com.lorvato.renviro.sqlite.table.ConsolidateTwoTable;
import com.lorvato.renviro.sqlite.table.OvernightTable;
import com.lorvato.renviro.sqlite.table.ReviewConsolidate1Table;
import com.lorvato.renviro.sqlite.table.ReviewConsolidate2Table;
import com.lorvato.renviro.sqlite.table.StudyConsolidate1Table;
import com.lorvato.renviro.sqlite.table.StudyConsolidate2Table;
import com.lorvato.renviro.sqlite.table.StudyTable;
import com.lorvato.renviro.sqlite.table.SummaryConsolidate1Table;
import com.lorvato.renviro.sqlite.table.SummaryConsolidate2Table;
import com.lorvato.renviro.sqlite.table.SummaryTable;
import com.lorvato.renviro.sqlite.table.TodayTable;
import com.lorvato.renviro.sqlite.utils.ExtendedDataBaseUtils;

import ext.app.base.core.util.AudioDownloader;
import ext.app.base.core.util.AudioPlayer;
import app.shared.core.data.BookCategory;
import ext.app.base.data.stats.StudyStats;
import ext.app.base.plan.ui.CollectClickListener;
import ext.app.base.plan.ui.ContinueClickListener;
import ext.app.base.plan.ui.NextWordRunnable;
import ext.app.base.plan.ui.PreWordClickListener;
import ext.app.base.plan.ui.SimpleWordsClickListener;
import ext.app.base.plan.ui.SyncStudyTask;
import ext.app.base.plan.ui.VoiceClickListener;
import ext.app.base.plan.ui.VoicePreparedListener;
import app.common.util.PrefUtils;
import common.base.core.data.util.DateFormatUtils;
import helper.app.common.util.DensityUtil;
import toast.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/**
 * Implements the answer callback so AnswerView reports option taps straight to onItemClick; fields
 * are public, and the click listener helpers are all constructed with this activity.
 */
public class MemorizeWordActivity extends AppCompatActivity implements AnswerView.OnAnswerItemClickListener {
    public int pendingBatch;
    /**
     * Number of wrong picks on the current word. showWord resets it to 0 and onItemClick caps it
     * at 3. Any value above zero makes switchMode record an error.
     */
    public int wrongAnswerCount = 0;
    /**
     * Batch number of the study group. Words are numbered five per batch when TodayTable rows are
     * written. The value is saved to config under "batch" on pause and destroy, and restored for
     * launches that are not type 1.
     */
    public int batch = 1;
    /**
     * Option texts currently shown; their indexes line up with AnswerView items and with
     * answerChecked, and showWord clears and refills them for each word.
     */
    public List<String> answerOptions = new ArrayList<>();
    public AnswerView answerView;
    public TextView phoneticSymbolView;
    public TextView structureView;
    public TextView explainView;
    public TextView translationView;
    public Button continueButton;
    public TextView wordNameView;
    public TextView newReplyView;
    public TextView preWordView;
    public Button includeSimpleWordsButton;
    public TextView titleView;
    /**
     * Mode passed to the latest switchMode call; the mode actually on screen is tracked separately
     * in lastMode.
     */
    public StudyMode currentMode = StudyMode.REVIEW_G1;
    public ImageView collectView;
    public ImageView voiceView;

    /**
     * Which queue a word came from and how it is asked. G1 modes show the word and pass false to
     * StudyStats.getOptions. G2 modes show the translation and pass true. STUDY shows a new word.
     * JIANG_JIE shows the full explanation instead of options.
     */
    public enum StudyMode {
        //复习
        REVIEW_G1, REVIEW_G2,
        //学习
        STUDY,
        //学习巩固1,2
        STUDY_G1, STUDY_G2,
        //总结巩固1，2
        SUMMART_G1, SUMMART_G2,
        //基础巩固1，2
        G1, G2,
        //讲解模式
        JIANG_JIE
    }

    /**
     * Word answered just before the current one; switchMode sets it, and once it is non-null
     * showWord shows the previous-word link.
     */
    public WordTable pendingWord;
    /**
     * Created in onCreate and used by showWord for alternative translations; its database is
     * closed in onDestroy.
     */
    public ExtendedDataBaseUtils dataBaseUtils;
    public int infoHidedCount;
    /**
     * Container of the word details fragment; visible only in the result state set by
     * showResultState.
     */
    public FrameLayout info;
    public Handler handler = new Handler();
    /**
     * Queue row the current word was taken from, one field per queue; switchMode deletes the
     * matching row so the word leaves that queue.
     */
    public ReviewConsolidate2Table reviewConsolidate2Record;
    public ReviewConsolidate1Table reviewConsolidate1Record;
    public StudyTable studyRecord;
    public ConsolidateOneTable consolidateOneRecord;
    public ConsolidateTwoTable consolidateTwoRecord;
    public SummaryConsolidate1Table summaryConsolidate1Record;
    public SummaryConsolidate2Table summaryConsolidate2Record;

    /**
     * code goes into the "type" extra: 1 makes onCreate pick ten fresh words and start studying,
     * and any other value resumes the saved batch starting with review.
     */
    public static void startActivity(Context context, int code) {
        Intent intent = new Intent(context, MemorizeWordActivity.class);
        intent.putExtra("type", code);
        context.startActivity(intent);

    }

    /**
     * Holds the short feedback sounds for right and wrong picks; onDestroy releases it and sets it
     * to null.
     */
    public SoundPool soundPool;
    public int successSoundId;
    public int errorSoundId;

    /**
     * One flag per option slot, set when that option is picked so a second tap on it is refused;
     * switchMode clears all four.
     */
    public boolean[] answerChecked = new boolean[4];
    public Vibrator vibrator;
    /**
     * Set false after a correct pick, so taps during the 500 ms before NextWordRunnable runs are
     * ignored.
     */
    public boolean canAnswer = true;

    @Override
    public void onItemClick(View view, int which) {
        // The option text is read before the canAnswer check, so which must index into
        // answerOptions even while taps are blocked.
        final String item = answerOptions.get(which);
        if (!canAnswer) {
            return;
        }
        // A repeated tap only gives feedback: a 70 ms vibration if the preference is on, plus a
        // toast, with no change of state.
        if (answerChecked[which]) {
            if (PrefUtils.getBoolean(this, "vibration") && vibrator != null) {
                vibrator.vibrate(70);
            }
            Toast.makeText(this, "该选项已选择，不可重选择", Toast.LENGTH_SHORT).show();
        } else {
            answerChecked[which] = true;
            // A pick is right when it equals either the translation or the word, so one test
            // covers G1 prompts, where the word is shown, and G2 prompts, where the translation is
            // shown.
            boolean right = item.equals(wordRecord.getTranslation()) || item.equals(wordRecord.getWord());
            answerView.setIconState(which, right);
            if (right) {
                // Taps are blocked at once because the next word loads only 500 ms later.
                canAnswer = false;
                playFeedback(successSoundId, false);
                //录入word表为已学习
                wordRecord.setStudy(true);
                wordRecord.update(wordRecord.getId());
                // The delay lets the user see the right-answer icon and hear the sound before the
                // screen changes.
                view.postDelayed(new NextWordRunnable(this), 500);
            } else {
                canAnswer = true;
                // Beyond revealing hints, this count decides in switchMode whether the word gets
                // an error recorded and its explanation shown.
                wrongAnswerCount++;
                playFeedback(errorSoundId, true);
                if (wrongAnswerCount > 0) {
                    phoneticSymbolView.setVisibility(View.VISIBLE);
                }

                // 根据错误次数显示对应内容
                switch (wrongAnswerCount) {
                    case 1:
                        structureView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        explainView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        translationView.setVisibility(View.VISIBLE);
                        break;
                }
                // The cap stops the count from growing. A fourth wrong pick makes it 4, which
                // matches no switch case, so no new hint appears, and it then resets to 3.
                if (wrongAnswerCount >= 3) {
                    wrongAnswerCount = 3;
                }
            }
        }
    }

    /**
     * Sets up the window, sounds, player, views and listeners, then either seeds a fresh study
     * session (type 1) or resumes with review.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 锁定屏幕为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.plan_activity_word_details);
        dataBaseUtils = new ExtendedDataBaseUtils(this);
        // From Lollipop on, the layout extends under a transparent status bar. Marshmallow and
        // later also request dark status icons, while Lollipop uses the translucent status flag
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //创建一个SoundPool对象，最多同时播放两个音频
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(2)
                    .build();
        } else {
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        }
        // Both sounds are loaded up front so playFeedback can play them by id; SoundPool decodes
        // them in the background.
        errorSoundId = soundPool.load(this, R.raw.error_2, 1);
        successSoundId = soundPool.load(this, R.raw.success, 1);
        voicePlayer = new AudioPlayer();
        // The prepared listener is attached to the player's MediaPlayer, so VoicePreparedListener
        // is called once a clip set by playVoice is prepared.
        VoicePreparedListener preparedListener = new VoicePreparedListener(this);
        voicePlayer.preparedListener = preparedListener;
        voicePlayer.mediaPlayer.setOnPreparedListener(preparedListener);
        //findView
        titleView = findViewById(R.id.title);
        wordNameView = findViewById(R.id.word_details_name);
        answerView = findViewById(R.id.answerView);
        phoneticSymbolView = findViewById(R.id.phonetic_symbol);
        structureView = findViewById(R.id.wainei);
        explainView = findViewById(R.id.jieshi);
        translationView = findViewById(R.id.fanyyiddddddd);
        continueButton = findViewById(R.id.jixu);
        newReplyView = findViewById(R.id.new_reply);
        preWordView = findViewById(R.id.pre_word);
        includeSimpleWordsButton = findViewById(R.id.include_simple_words);
        info = findViewById(R.id.info);
        collectView = findViewById(R.id.collect);
        voiceView = findViewById(R.id.voice);
        // The fragment is found by the tag "wordInfo"; showResultState calls it for every
        // explanation, so the layout has to supply a fragment with that tag.
        wordInfoFragment = (WordInfoFragment) getSupportFragmentManager().findFragmentByTag("wordInfo");
        voiceView.setOnClickListener(new VoiceClickListener(this));
        collectView.setOnClickListener(new CollectClickListener(this));
        includeSimpleWordsButton.setOnClickListener(new SimpleWordsClickListener(this));
        continueButton.setOnClickListener(new ContinueClickListener(this));
        answerView.setOnAnswerItemClickListener(this);
        preWordView.setOnClickListener(new PreWordClickListener(this));
        // The default 0 sends any launch without the extra down the resume path.
        int type = getIntent().getIntExtra("type", 0);
        // A type-1 launch starts at batch 1 with needMore on. needMore is written to config so
        // that SyncStudyTask and later loads read the same value.
        if (type == 1) {
            batch = 1;
            needMore = true;
            SharedPreferences share = getSharedPreferences("config", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = share.edit();
            editor1.putBoolean("needMore", needMore);
            editor1.apply();
            // The book is looked up by the bookId saved in config, with 0 when none was saved.
            BookInfo bookInfo = LitePal.find(BookInfo.class, share.getInt("bookId", 0));
            BookCategory category = BookCategory.fromBid(bookInfo.getBid());
            // Ten words are picked and numbered five per batch. count increments when i % 5 == 0,
            // which happens at i = 0 and i = 5, so indexes 0 to 4 get batch 1 and indexes 5 to 9
            // get batch 2.
            List<WordTable> list = StudyStats.pickWords(category, 10);
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                // 每5个单词为一批
                if (i % 5 == 0) {
                    count++;
                }
                WordTable word = list.get(i);
                TodayTable record = new TodayTable();
                record.setWordId(word.getId());
                // The same formatted date goes into the TodayTable row and onto the word, because
                // loadStudyWord counts today's words by the word's study date.
                record.setStudyDate(DateFormatUtils.format(new Date()));
                record.setBatchNum(count);
                record.save();
                word.setStudyDate(DateFormatUtils.format(new Date()));
                word.update(word.getId());
            }
            // Only five TodayTable rows move into StudyTable, hidden and flagged as new words; the
            // remaining rows stay queued for loadStudyWord to release later.
            List<TodayTable> tables = LitePal.limit(5)
                    .find(TodayTable.class);
            for (TodayTable table : tables) {
                StudyTable studyTable = new StudyTable();
                studyTable.setWordId(table.getWordId());
                studyTable.setShow(false);
                studyTable.setBatch(table.getBatchNum());
                studyTable.save();
                StudyStats.markNewWord(table.getWordId(), true);
                table.delete();
            }
            loadStudyWord();
        } else {
            // Resume path: restore the saved batch and begin with review, which falls through to
            // study and then summary when nothing is due.
            SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
            batch = config.getInt("batch", 1);
            loadReviewWord();
        }
    }

    public WordInfoFragment wordInfoFragment;

    /**
     * result false gives the question state: options shown, details hidden, and the button reads
     * "不认识". result true gives the result state: options hidden, details shown and filled with
     * wordRecord, and the button reads "继续". The hint views are hidden in both states.
     */
    public final void showResultState(boolean result) {
        structureView.setVisibility(View.INVISIBLE);
        explainView.setVisibility(View.INVISIBLE);
        translationView.setVisibility(View.INVISIBLE);
        continueButton.setText(result ? "继续" : "不认识");
        answerView.setVisibility(result ? View.INVISIBLE : View.VISIBLE);
        info.setVisibility(result ? View.VISIBLE : View.INVISIBLE);
        if (result) {
            wordInfoFragment.setWordTable(wordRecord);
        }
    }

    /**
     * Maps a mode to the loader that owns its queue; JIANG_JIE matches no case, so it loads
     * nothing.
     */
    public final void loadNextByMode(StudyMode mode) {
        switch (mode) {
            case REVIEW_G1:
            case REVIEW_G2:
                loadReviewWord();
                break;

            case STUDY:
            case STUDY_G1:
            case STUDY_G2:
            case G1:
            case G2:
                loadStudyWord();
                break;

            case SUMMART_G1:
            case SUMMART_G2:
                loadSummaryWord();
                break;
        }
    }

    public final void switchMode(StudyMode newMode) {
        // Keep this word for the previous-word link before the next load replaces wordRecord.
        pendingWord = wordRecord;
        Arrays.fill(answerChecked, false);
        // Any wrong pick adds one to the stored error count; for example, a word at 2 becomes 3 no
        // matter how many wrong taps were made.
        if (wrongAnswerCount > 0) {
            wordRecord.setErrorCount(wordRecord.getErrorCount() + 1);
            wordRecord.setStudy(true);
            wordRecord.update(wordRecord.getId());
        }
        currentMode = newMode;
        // Each consolidation case deletes the row the word came from. After a wrong pick it passes
        // false to the StudyStats mark method for that family and shows the explanation. Otherwise
        // it loads the next word of the same family.
        switch (newMode) {
            case REVIEW_G1: {
                if (reviewConsolidate1Record != null) reviewConsolidate1Record.delete();
                if (wrongAnswerCount > 0) {
                    StudyStats.markReview(wordRecord.getId(), false);
                    showWord(wordRecord, StudyMode.JIANG_JIE);
                } else {
                    loadReviewWord();
                }


                break;
            }

            case REVIEW_G2: {
                if (reviewConsolidate2Record != null) reviewConsolidate2Record.delete();
                if (wrongAnswerCount > 0) {
                    StudyStats.markReview(wordRecord.getId(), false);
                    showWord(wordRecord, StudyMode.JIANG_JIE);
                } else {
                    loadReviewWord();
                }
                break;

            }

            case STUDY_G1: {
                if (studyConsolidate1Record != null) studyConsolidate1Record.delete();
                if (wrongAnswerCount > 0) {
                    StudyStats.markStudy(wordRecord.getId(), false);
                    showWord(wordRecord, StudyMode.JIANG_JIE);
                } else {
                    loadStudyWord();
                }

                break;
            }

            case STUDY_G2: {
                if (studyConsolidate2Record != null) studyConsolidate2Record.delete();
                if (wrongAnswerCount > 0) {
                    StudyStats.markStudy(wordRecord.getId(), false);
                    showWord(wordRecord, StudyMode.JIANG_JIE);
                } else {
                    loadStudyWord();
                }
                break;
            }

            case SUMMART_G1: {
                if (summaryConsolidate1Record != null) summaryConsolidate1Record.delete();
                if (wrongAnswerCount > 0) {
                    StudyStats.markSummary(wordRecord.getId(), false);
                    showWord(wordRecord, StudyMode.JIANG_JIE);
                } else {
                    loadSummaryWord();
                }

                break;
            }

            case SUMMART_G2: {
                if (summaryConsolidate2Record != null) summaryConsolidate2Record.delete();
                if (wrongAnswerCount > 0) {
                    StudyStats.markSummary(wordRecord.getId(), false);
                    showWord(wordRecord, StudyMode.JIANG_JIE);
                } else {
                    loadSummaryWord();
                }
                break;
            }

            // A new word always gets today's study date and is always shown with its explanation
            // afterwards, even when the first pick was right.
            case STUDY: {
                if (studyRecord != null) studyRecord.delete();
                wordRecord.setStudyDate(DateFormatUtils.format(new Date()));
                wordRecord.update(wordRecord.getId());
                // After wrong picks the word is passed to markStudy with false and saved into the
                // current batch; it is then added to the summary and overnight queues unless it is
                // already there.
                if (wrongAnswerCount > 0) {
                    StudyStats.markStudy(wordRecord.getId(), false);
                    StudyStats.saveToBatch(wordRecord.getId(), batch);
                    int wordId = wordRecord.getId();
                    // These count checks keep at most one SummaryTable row and one OvernightTable
                    // row per word id; ensureSummary adds a further check on today's date.
                    if (LitePal.where("wordid = ?", String.valueOf(wordId)).count(SummaryTable.class) == 0)
                        ensureSummary(wordId);
                    //隔夜计划的加入
                    if (LitePal.where("wordid = ?", String.valueOf(wordId)).count(OvernightTable.class) == 0) {
                        OvernightTable overnightTable = new OvernightTable();
                        overnightTable.setWordId(wordId);
                        overnightTable.save();
                    }
                }
                showWord(wordRecord, StudyMode.JIANG_JIE);
                break;
            }

            // Mirrors STUDY's error path but adds no overnight row, and a right answer loads the
            // next study word instead of showing the explanation.
            case G1: {
                if (consolidateOneRecord != null) consolidateOneRecord.delete();
                if (wrongAnswerCount > 0) {
                    StudyStats.markStudy(wordRecord.getId(), false);
                    StudyStats.saveToBatch(wordRecord.getId(), batch);
                    int wordId = wordRecord.getId();
                    if (LitePal.where("wordid = ?", String.valueOf(wordId)).count(SummaryTable.class) == 0)
                        ensureSummary(wordId);
                    showWord(wordRecord, StudyMode.JIANG_JIE);
                } else {
                    loadStudyWord();
                }

                break;
            }

            case G2:
                if (consolidateTwoRecord != null) consolidateTwoRecord.delete();
                if (wrongAnswerCount > 0) {
                    StudyStats.markStudy(wordRecord.getId(), false);
                    StudyStats.saveToBatch(wordRecord.getId(), batch);
                    int wordId = wordRecord.getId();
                    if (LitePal.where("wordid = ?", String.valueOf(wordId)).count(SummaryTable.class) == 0)
                        ensureSummary(wordId);
                    showWord(wordRecord, StudyMode.JIANG_JIE);
                } else {
                    loadStudyWord();
                }
                break;

        }
    }

    public AudioPlayer voicePlayer;

    /**
     * Targets name plus ".wav" in the app's external "voice" folder, hands the URL from
     * DensityUtil.voiceUrl to AudioDownloader, and on success points the player at the file and
     * starts it; onError does nothing.
     */
    public final void playVoice(String name) {
        File cacheDir = getExternalFilesDir("voice");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        File versionFile = new File(cacheDir, name.concat(".wav"));
        AudioDownloader.download(DensityUtil.voiceUrl(name), versionFile.getPath(), false, new AudioDownloader.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                voicePlayer.setPath(file.getPath());
                voicePlayer.start();
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Mode of the word on screen, set by showWord. It can differ from currentMode, for example
     * JIANG_JIE after a wrong answer.
     */
    public StudyMode lastMode;
    /**
     * Word on screen; each loader sets it before calling showWord, and onItemClick and switchMode
     * both update this row in the database.
     */
    public WordTable wordRecord;

    /**
     * Picks the next review word. It takes a random visible row of review consolidation one, then
     * two. If rows remain but none is visible, it makes them all visible and retries. With both
     * tables empty it draws overnight words, and with nothing due it hands over to loadStudyWord.
     */
    public final void loadReviewWord() {
        if (LitePal.where("isshow = 1").count(ReviewConsolidate1Table.class) > 0) {
            reviewConsolidate1Record = LitePal.where("isshow = 1").order("random()").findFirst(ReviewConsolidate1Table.class);
            wordRecord = LitePal.find(WordTable.class, reviewConsolidate1Record.getWordId());
            showWord(wordRecord, StudyMode.REVIEW_G1);
        } else if (LitePal.where("isshow = 1").count(ReviewConsolidate2Table.class) > 0) {
            reviewConsolidate2Record = LitePal.where("isshow = 1").order("random()").findFirst(ReviewConsolidate2Table.class);
            wordRecord = LitePal.find(WordTable.class, reviewConsolidate2Record.getWordId());
            showWord(wordRecord, StudyMode.REVIEW_G2);
        } else if (LitePal.count(ReviewConsolidate1Table.class) > 0 || LitePal.count(ReviewConsolidate2Table.class) > 0) {
            List<ReviewConsolidate1Table> record1List = LitePal.findAll(ReviewConsolidate1Table.class);
            for (ReviewConsolidate1Table table : record1List) {
                table.setShow(true);
                table.update(table.getId());
            }
            List<ReviewConsolidate2Table> record2List = LitePal.findAll(ReviewConsolidate2Table.class);
            for (ReviewConsolidate2Table table : record2List) {
                table.setShow(true);
                table.update(table.getId());
            }
            loadReviewWord();
        }
        //隔夜复习的抽取
        else if (LitePal.where("studydate != date('now','localtime')").count(OvernightTable.class) > 0) {
            // Starting overnight review clears needMore in config and empties all three summary
            // tables, then passes up to five random due words to markReview, deletes their
            // overnight rows and reloads.
            needMore = false;
            SharedPreferences share = getSharedPreferences("config", MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putBoolean("needMore", needMore);
            editor.apply();
            LitePal.deleteAll(SummaryTable.class);
            LitePal.deleteAll(SummaryConsolidate1Table.class);
            LitePal.deleteAll(SummaryConsolidate2Table.class);
            List<OvernightTable> overnightTables = LitePal.where("studydate != date('now','localtime')").order("random()").limit(5).find(OvernightTable.class);
            for (OvernightTable table : overnightTables) {
                StudyStats.markReview(table.getWordId(), true);
                table.delete();
            }
            loadReviewWord();
        } else {
            // No review work is left: restore needMore from config and continue with study.
            SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
            needMore = config.getBoolean("needMore", false);
            loadStudyWord();
        }
    }


    public StudyConsolidate1Table studyConsolidate1Record;
    public StudyConsolidate2Table studyConsolidate2Record;

    /**
     * 保存批次数
     */
    public final void saveBatch() {
        // Called from onPause and onDestroy, so a later launch that is not type 1 resumes at this
        // batch.
        SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("batch", batch);
        editor.apply();
    }

    /**
     * 确保当日单词写入总结表
     */
    public final void ensureSummary(int wordId) {
        // Only a word whose stored study date equals today's formatted date gets a summary row;
        // callers check for an existing row first.
        WordTable word = LitePal.find(WordTable.class, wordId);
        if (!word.getStudyDate().equals(DateFormatUtils.format(new Date())))
            return;
        SummaryTable summaryTable = new SummaryTable();
        summaryTable.setWordId(wordId);
        summaryTable.save();
    }

    /**
     * 单词展示
     */
    public final void showWord(@NonNull WordTable word, StudyMode studyMode) {
        // The previous-word link appears only after switchMode has set pendingWord, and JIANG_JIE
        // hides it again below.
        preWordView.setVisibility(pendingWord == null ? View.GONE : View.VISIBLE);
        collectView.setImageResource(word.isCollect() ? R.drawable.in_collect : R.drawable.collect);
        // Each word shown starts a new background SyncStudyTask.
        refreshStudyStats();
        //清空wrong
        wrongAnswerCount = 0;
        lastMode = studyMode;
        voiceView.setVisibility(View.VISIBLE);
        //根据学习模式选择显示学习内容
        switch (studyMode) {
            // G1-style prompts show the word, its phonetic line and the title, build options with
            // false, and play the audio when the "voice" preference is on.
            case REVIEW_G1:
            case STUDY_G1:
            case SUMMART_G1:
            case G1:
                phoneticSymbolView.setVisibility(View.VISIBLE);
                wordNameView.setText(word.getWord());
                titleView.setVisibility(View.VISIBLE);
                answerOptions.clear();
                answerOptions.addAll(StudyStats.getOptions(word, false));
                answerView.setData(answerOptions);
                if (PrefUtils.getBoolean(this, "voice")) {
                    playVoice(word.getWord());
                }
                break;

            // G2-style prompts show the translation and hide the audio button and phonetic line,
            // since either would reveal the word; a clip still playing is stopped.
            case REVIEW_G2:
            case STUDY_G2:
            case SUMMART_G2:
            case G2:
                voiceView.setVisibility(View.GONE);
                phoneticSymbolView.setVisibility(View.GONE);
                wordNameView.setText(word.getTranslation());
                titleView.setVisibility(View.VISIBLE);
                answerOptions.clear();
                answerOptions.addAll(StudyStats.getOptions(word, true));
                answerView.setData(answerOptions);
                if (voicePlayer.mediaPlayer.isPlaying() && voicePlayer.mediaPlayer != null) {
                    voicePlayer.mediaPlayer.stop();
                }
                break;

            // A new word is asked like G1 but without the title.
            case STUDY:
                phoneticSymbolView.setVisibility(View.VISIBLE);
                wordNameView.setText(word.getWord());
                titleView.setVisibility(View.GONE);
                answerOptions.clear();
                answerOptions.addAll(StudyStats.getOptions(word, false));
                answerView.setData(answerOptions);
                if (PrefUtils.getBoolean(this, "voice")) {
                    playVoice(word.getWord());
                }
                break;

            // The explanation mode shows no options: showResultState(true) hides them and fills
            // the detail fragment, and the previous-word link is hidden.
            case JIANG_JIE:
                preWordView.setVisibility(View.GONE);
                phoneticSymbolView.setVisibility(View.VISIBLE);
                wordNameView.setText(word.getWord());
                titleView.setVisibility(View.GONE);
                showResultState(true);
                if (PrefUtils.getBoolean(this, "voice")) {
                    playVoice(word.getWord());
                }
                break;
        }
        phoneticSymbolView.setText(word.getSoundMark());
        structureView.setText(word.getStructure());
        explainView.setText(word.getExplain());
        // When the prompt is the translation (G2), the translation hint shows the word itself.
        // Otherwise it shows the translation from dataBaseUtils, or the stored one if that query
        // returns null.
        if (word.getTranslation().equals(wordNameView.getText().toString())) {
            translationView.setText(word.getWord());
        } else {
            String translation = dataBaseUtils.queryNewTranslation(word.getWord());
            translationView.setText(translation == null ? word.getTranslation() : translation);
        }
    }

    /**
     * While false, loadStudyWord calls StudyStats.delete once today's studied count passes the
     * book's daily count. Type-1 launches set it true and overnight review sets it false, each
     * time mirrored in config.
     */
    public boolean needMore = false;


    /**
     * Saves the batch, then closes the helper database and releases the voice player and sound
     * pool.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        saveBatch();
        dataBaseUtils.database.close();
        if (voicePlayer != null)
            voicePlayer.release();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Persists the batch whenever the screen leaves the foreground, since onDestroy is not
        // guaranteed to run.
        super.onPause();
        saveBatch();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Plays the sound once at full volume on both channels if the "sound" preference is on. It
     * vibrates 70 ms only when vibrate is true and the "vibration" preference is on.
     */
    public final void playFeedback(int soundId, boolean vibrate) {
        if (PrefUtils.getBoolean(this, "sound")) {
            soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
        if (vibrate && PrefUtils.getBoolean(this, "vibration") && PrefUtils.getBoolean(this, "vibration")) {
            if (vibrator != null) {
                vibrator.vibrate(70);
            }
        }
    }

    /**
     * Chooses the next study word in fixed priority: the study queue first, then random
     * consolidation one, then two, then visible study consolidation one, then two. After those it
     * refills and recurses, or moves on to new batches or the summary.
     */
    public final void loadStudyWord() {
        refreshStudyStats();
        //今日单词数量
        int todayCounts = LitePal.where("studydate == date('now','localtime') and isstudy = 1").count(WordTable.class);
        SharedPreferences share = getSharedPreferences("config", MODE_PRIVATE);
        BookInfo bookInfo = LitePal.find(BookInfo.class, share.getInt("bookId", 0));
        // Over the daily target with needMore off, StudyStats.delete runs before picking; for
        // example, a daily count of 20 and 21 studied words triggers it, but 20 does not.
        if (todayCounts > bookInfo.getDailyCount() && !needMore) {
            StudyStats.delete();
        }


        if (LitePal.count(StudyTable.class) > 0) {
            studyRecord = LitePal.findFirst(StudyTable.class);
            // batch follows the study row being shown, so saveBatch stores the batch of the latest
            // new word.
            batch = studyRecord.getBatch();
            wordRecord = LitePal.find(WordTable.class, studyRecord.getWordId());
            showWord(wordRecord, StudyMode.STUDY);
        } else if (LitePal.count(ConsolidateOneTable.class) > 0) {
            consolidateOneRecord = LitePal.order("random()").findFirst(ConsolidateOneTable.class);
            wordRecord = LitePal.find(WordTable.class, consolidateOneRecord.getWordId());
            showWord(wordRecord, StudyMode.G1);
        } else if (LitePal.count(ConsolidateTwoTable.class) > 0) {
            consolidateTwoRecord = LitePal.order("random()").findFirst(ConsolidateTwoTable.class);
            wordRecord = LitePal.find(WordTable.class, consolidateTwoRecord.getWordId());
            showWord(wordRecord, StudyMode.G2);
        } else if (LitePal.where("isshow=1").count(StudyConsolidate1Table.class) > 0) {
            studyConsolidate1Record = LitePal.where("isshow=1").order("random()").findFirst(StudyConsolidate1Table.class);
            wordRecord = LitePal.find(WordTable.class, studyConsolidate1Record.getWordId());
            showWord(wordRecord, StudyMode.STUDY_G1);
        } else if (LitePal.where("isshow=1").count(StudyConsolidate2Table.class) > 0) {
            studyConsolidate2Record = LitePal.where("isshow=1").order("random()").findFirst(StudyConsolidate2Table.class);
            wordRecord = LitePal.find(WordTable.class, studyConsolidate2Record.getWordId());
            showWord(wordRecord, StudyMode.STUDY_G2);
        } else if (LitePal.count(StudyConsolidate1Table.class) > 0 || LitePal.count(StudyConsolidate2Table.class) > 0) {
            List<StudyConsolidate1Table> record1List = LitePal.findAll(StudyConsolidate1Table.class);
            for (StudyConsolidate1Table table : record1List) {
                table.setShow(true);
                table.update(table.getId());
            }
            List<StudyConsolidate2Table> record2List = LitePal.findAll(StudyConsolidate2Table.class);
            for (StudyConsolidate2Table table : record2List) {
                table.setShow(true);
                table.update(table.getId());
            }
            loadStudyWord();
        } else { //当不存在复习选项时，进入下一批次
            // If the previous batch still has CacheTable rows, those words go back through
            // markStudy and are removed before reloading. With batch 3, batch 2 rows are handled;
            // batch 1 skips this branch.
            int previousBatch = batch - 1;
            int count = LitePal.where("batch = ?", String.valueOf(previousBatch)).count(CacheTable.class);
            if (batch > 1 && count > 0) {
                List<CacheTable> list = LitePal.where("batch = ?", String.valueOf(previousBatch)).find(CacheTable.class);
                for (CacheTable ba : list) {
                    StudyStats.markStudy(ba.getWordId(), false);
                    ba.delete();
                }
                loadStudyWord();
            } else if (LitePal.count(TodayTable.class) == 0) {
                BookInfo currentBook = LitePal.find(BookInfo.class, share.getInt("bookId", 0));
                if (todayCounts == 0) {
                    loadNewBatch(BookCategory.fromBid(currentBook.getBid()), currentBook.getDailyCount());
                } else if (todayCounts <= currentBook.getDailyCount()) {
                    // 补足今日剩余的单词数量
                    int memoryCount = currentBook.getDailyCount() - todayCounts;
                    // The gap is zero when the studied count equals the daily target exactly, so
                    // summary starts instead of loading an empty batch.
                    if (memoryCount == 0) {
                        loadSummaryWord();
                    } else {
                        loadNewBatch(BookCategory.fromBid(currentBook.getBid()), memoryCount);
                    }
                } else {
                    loadSummaryWord();
                }
            } else {
                // Words still queued today: release five TodayTable rows into hidden StudyTable
                // rows, keeping their batch numbers, flag them as new and reload.
                List<TodayTable> todayTables = LitePal.limit(5).find(TodayTable.class);
                for (TodayTable table : todayTables) {
                    StudyTable studyTable = new StudyTable();
                    studyTable.setWordId(table.getWordId());
                    studyTable.setBatch(table.getBatchNum());
                    studyTable.setShow(false);
                    studyTable.save();
                    StudyStats.markNewWord(table.getWordId(), true);
                    table.delete();
                }
                loadStudyWord();
            }
        }

    }

    /**
     * Uses the same round structure as the review loader for the two summary consolidation queues.
     * When both are empty it draws five random SummaryTable words. When that table is empty too,
     * the session ends.
     */
    public final void loadSummaryWord() {
        if (LitePal.where("isshow = 1").count(SummaryConsolidate1Table.class) > 0) {
            // Only the wordid column is selected, which is the one value this method reads from
            // the row.
            summaryConsolidate1Record = LitePal.select("wordid").where("isshow = 1").order("random()").findFirst(SummaryConsolidate1Table.class);
            wordRecord = LitePal.find(WordTable.class, summaryConsolidate1Record.getWordId());
            showWord(wordRecord, StudyMode.SUMMART_G1);
        } else if (LitePal.where("isshow = 1").count(SummaryConsolidate2Table.class) > 0) {
            summaryConsolidate2Record = LitePal.select("wordid").where("isshow = 1").order("random()").findFirst(SummaryConsolidate2Table.class);
            wordRecord = LitePal.find(WordTable.class, summaryConsolidate2Record.getWordId());
            showWord(wordRecord, StudyMode.SUMMART_G2);
        } else if (LitePal.count(SummaryConsolidate1Table.class) > 0 || LitePal.count(SummaryConsolidate2Table.class) > 0) {
            List<SummaryConsolidate1Table> record1List = LitePal.findAll(SummaryConsolidate1Table.class);
            for (SummaryConsolidate1Table table : record1List) {
                table.setShow(true);
                table.update(table.getId());
            }
            List<SummaryConsolidate2Table> record2List = LitePal.findAll(SummaryConsolidate2Table.class);
            for (SummaryConsolidate2Table table : record2List) {
                table.setShow(true);
                table.update(table.getId());
            }
            loadSummaryWord();
        } else if (LitePal.count(SummaryTable.class) == 0) {
            // Session end: a completion toast, ShareActivity opened, CacheTable emptied and this
            // screen finished.
            ToastUtil.show("任务已完成");
            ShareActivity.startActivity(this);
            LitePal.deleteAll(CacheTable.class);
            this.finish();
        } else {
            // Up to five random summary words are passed to markSummary and their rows deleted
            // before reloading.
            List<SummaryTable> summaryTables = LitePal.order("random()").limit(5).find(SummaryTable.class);
            for (SummaryTable table : summaryTables) {
                StudyStats.markSummary(table.getWordId(), true);
                table.delete();
            }
            loadSummaryWord();
        }
    }

    public int spareCount;

    /**
     * Picks loadCount words, dates them today and queues them five per batch in TodayTable, then
     * moves five into StudyTable and starts studying. With no words returned it goes straight to
     * summary.
     */
    public final void loadNewBatch(BookCategory category, int loadCount) {
        List<WordTable> list = StudyStats.pickWords(category, loadCount);
        if (list.isEmpty()) {
            loadSummaryWord();
            return;
        }
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            String studyDate = DateFormatUtils.format(new Date());
            // Batch numbers start again at 1 on each call; for example, 12 words get batch 1 five
            // times, batch 2 five times and batch 3 twice.
            if (i % 5 == 0) {
                count++;
            }
            WordTable word = list.get(i);
            TodayTable record = new TodayTable();
            record.setWordId(word.getId());
            record.setStudyDate(studyDate);
            record.setBatchNum(count);
            record.save();
            word.setStudyDate(studyDate);
            word.update(word.getId());
        }
        List<TodayTable> tables = LitePal.limit(5).find(TodayTable.class);
        for (TodayTable table : tables) {
            StudyTable studyTable = new StudyTable();
            studyTable.setWordId(table.getWordId());
            studyTable.setShow(false);
            studyTable.setBatch(table.getBatchNum());
            studyTable.save();
            StudyStats.markNewWord(table.getWordId(), true);
            table.delete();
        }
        loadStudyWord();
    }

    public final void refreshStudyStats() {
        // Reads bookId and needMore from config on each call and runs SyncStudyTask on a new
        // thread, off the UI thread.
        SharedPreferences shared = getSharedPreferences("config", MODE_PRIVATE);
        int bookId = shared.getInt("bookId", 0);
        boolean needMore = shared.getBoolean("needMore", false);
        new Thread(new SyncStudyTask(this, bookId, needMore)).start();

    }


}
