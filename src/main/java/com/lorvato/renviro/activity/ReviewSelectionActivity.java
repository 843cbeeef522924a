/*
 * Runs a multiple-choice review over a word list passed in through a static field, showing one
 * word at a time and revealing hints as wrong picks build up. startActivity copies the words into
 * reviewWords before launching. onCreate reads the review type, binds views, prepares sounds and
 * calls showWord(0). A tap on an option goes to onItemClick: a right pick locks answering and
 * schedules AnswerDelayRunnable, while a wrong pick reveals the next hint. The jixu button hides
 * the result and calls nextWord, which finishes the screen after the last word; confirming the
 * tips dialog removes the current word and moves on.
 */
package com.lorvato.renviro.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import theq.R;

import com.lorvato.renviro.common.base.BaseActivity;
import com.lorvato.renviro.common.widget.DialogUtil;
import com.lorvato.renviro.plan.WordInfoFragment;
import com.lorvato.renviro.plan.widget.AnswerView;
import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.sqlite.utils.ExtendedDataBaseUtils;

import app.common.util.PrefUtils;
import lib.rootwords.app.activity.AnswerDelayRunnable;
import lib.rootwords.app.activity.CollectClickListener;
import lib.rootwords.app.activity.VoiceClickListener;
import lib.rootwords.app.activity.VoicePlayClickListener;
import ext.app.base.core.util.AudioDownloader;
import ext.app.base.core.util.AudioPlayer;
import ext.app.base.data.stats.StudyStats;
import helper.app.common.util.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReviewSelectionActivity extends BaseActivity implements DialogUtil.OnConfirmListener, AnswerView.OnAnswerItemClickListener {
    /**
     * Set by startActivity and read by every handler that looks up the current word through
     * currentIndex.
     */
    public static List<WordTable> reviewWords;
    @BindView(theq.R.idc.answerView)
    public AnswerView answerView;
    @BindView(theq.R.idc.collect)
    public ImageView collect;
    public DialogUtil dialogUtil;
    public ExtendedDataBaseUtils dataBaseUtils;
    @BindView(theq.R.idc.phonetic_symbol)
    public TextView phoneticSymbol;
    @BindView(theq.R.idc.jieshi)
    public TextView jieshi;
    @BindView(theq.R.idc.word_details_name)
    public TextView wordDetailsName;
    @BindView(theq.R.idc.wainei)
    public TextView wainei;
    @BindView(theq.R.idc.fanyiddd)
    public TextView fanyiddd;
    @BindView(theq.R.idc.jixu)
    public Button jixu;
    @BindView(theq.R.idc.voice_play)
    public ImageView voice_play;
    @BindView(theq.R.idc.newReply)
    public TextView newReply;
    @BindView(R.id.info)
    public FrameLayout info;
    @BindView(theq.R.idc.voice)
    public ImageView voice;
    /**
     * Option texts for the current word in the order handed to answerView; the position in
     * onItemClick indexes this list.
     */
    public List<String> options = new ArrayList<>();
    public boolean answerEnabled = true; // 标识能否答题
    public int wrongCount = 0;           // 错误次数
    /**
     * Indexed by option position; a true entry makes a repeat tap vibrate and show a toast instead
     * of being judged again.
     */
    public boolean[] answeredOptions = new boolean[4]; // 存储已选择的选项
    /**
     * Index into reviewWords of the word on screen; showWord's counter displays it plus one.
     */
    public int currentIndex = 0;
    public SoundPool soundPool;          // 提示音
    public int wrongSoundId;
    public int correctSoundId;
    public Vibrator vibrator;            // 震动
    /**
     * Type 1 shows the word and can play it, type 2 shows the translation and passes true to
     * getOptions, and type 3 hides the word and always plays it. Any other value leaves the prompt
     * unset and the options empty.
     */
    public int reviewType;
    public WordInfoFragment wordInfoFragment;
    public AudioPlayer speechPlayer;

    public ReviewSelectionActivity() {
        new Handler();
    }

    /**
     * Copies the caller's words into a new static list, replacing the list of any earlier review.
     */
    public static void startActivity(Context context, int type, ArrayList<WordTable> words) {
        Intent intent = new Intent(context, ReviewSelectionActivity.class);
        reviewWords = new ArrayList<>();
        reviewWords.addAll(words);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The word is fetched before the answerEnabled check, so currentIndex must be valid even
        // when taps are being ignored.
        WordTable table = reviewWords.get(currentIndex);
        String clickedText = options.get(position);
        if (!answerEnabled) {
            return;
        }
        if (answeredOptions[position]) {
            if (PrefUtils.getBoolean(this, "vibration") && null != vibrator) {
                vibrator.vibrate(70);
            }
            Toast.makeText(ReviewSelectionActivity.this, "该选项已选择，不可重选择", Toast.LENGTH_SHORT).show();
            return;
        }
        answeredOptions[position] = true;
        // A pick is right when it equals either the translation or the word, so the same check
        // serves every review type.
        boolean answeredCorrectly = clickedText.equals(table.getTranslation()) || clickedText.equals(table.getWord());

        answerView.setIconState(position, answeredCorrectly);
        if (answeredCorrectly) {
            answerEnabled = false;
            playFeedback(correctSoundId, false);
            // Answering stays locked until AnswerDelayRunnable runs on the tapped item's view
            // about 500 ms later.
            itemView.postDelayed(new AnswerDelayRunnable(this), 500);
        } else {
            answerEnabled = true;
            wrongCount++;
            playFeedback(wrongSoundId, true);
            if (wrongCount > 0) {
                phoneticSymbol.setVisibility(View.VISIBLE);
                if (reviewType != 3) {
                    voice.setVisibility(View.VISIBLE);
                }
            }
            // One hint appears per wrong pick: first wainei, then jieshi, then fanyiddd; from the
            // fourth wrong pick on, nothing new is shown.
            switch (wrongCount) {
                case 1:
                    wainei.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    jieshi.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    fanyiddd.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onConfirm(int position) {

        // Records the word through StudyStats.addSimpleWord before it is dropped from this review.
        StudyStats.addSimpleWord(reviewWords.get(currentIndex).getId());
        reviewWords.remove(currentIndex);
        // Stepping back one lets nextWord's increment land on the word that slid into the freed
        // slot; e.g. removing index 2 of 5 leaves 4 words, currentIndex becomes 1, and nextWord
        // shows the new index 2.
        currentIndex--;
        nextWord();

    }

    /**
     * With true, the option grid is swapped for the jixu button and the info fragment, which is
     * filled with the current word; with false, the grid returns. The three hint views are hidden
     * in both cases.
     */
    public final void showResult(boolean answeredCorrectly) {
        wainei.setVisibility(View.INVISIBLE);
        jieshi.setVisibility(View.INVISIBLE);
        fanyiddd.setVisibility(View.INVISIBLE);
        jixu.setVisibility(answeredCorrectly ? View.VISIBLE : View.INVISIBLE);
        answerView.setVisibility(answeredCorrectly ? View.INVISIBLE : View.VISIBLE);
        WordTable table = reviewWords.get(currentIndex);
        info.setVisibility(answeredCorrectly ? View.VISIBLE : View.INVISIBLE);
        if (answeredCorrectly) {
            wordInfoFragment.setWordTable(table);
            voice.setVisibility(View.VISIBLE);
            // Type 3 plays the word whatever the voice preference, as it does in showWord.
            if (PrefUtils.getBoolean(this, "voice") || reviewType == 3) {
                playVoice(table.getWord());
            }
        }
    }

    public final void nextWord() {
        wrongCount = 0;
        // With 5 words the screen finishes once index 4 is reached. Otherwise currentIndex is
        // raised before showWord runs, so the counter shows the new position.
        if (currentIndex == reviewWords.size() - 1) {
            Toast.makeText(ReviewSelectionActivity.this, "复习完成", Toast.LENGTH_LONG).show();
            finish();
        } else {
            showWord(++currentIndex);
        }
    }

    public final void playVoice(String word) {
        // The audio target is the word plus .wav inside the app's external voice directory, which
        // is created on first use.
        File dir = getExternalFilesDir("voice");
        if (!dir.exists()) {
            dir.mkdir();
        }
        File audioFile = new File(dir, word.concat(".wav"));
        AudioDownloader.download(DensityUtil.voiceUrl(word), audioFile.getPath(),
                false,
                new AudioDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(File f) {
                        speechPlayer.setPath(f.getPath());
                        // Playback starts only from the success callback; on an error nothing
                        // plays and no message is shown.
                        speechPlayer.start();
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    // 显示一个单词
    public void showWord(int index) {
        // The counter reads currentIndex rather than index; onCreate and nextWord always pass a
        // value equal to it.
        newReply.setText(String.format(Locale.getDefault(), "总共%s个单词，现在为第%s个单词", reviewWords.size(), currentIndex + 1));
        options.clear();
        WordTable table = reviewWords.get(index);
        switch (reviewType) {
            case 1:
                wordDetailsName.setText(table.getWord());
                options.addAll(StudyStats.getOptions(table, false));
                phoneticSymbol.setVisibility(View.VISIBLE);
                voice.setVisibility(View.VISIBLE);
                if (PrefUtils.getBoolean(this, "voice")) {
                    playVoice(table.getWord());
                }
                break;
            case 2:
                wordDetailsName.setText(table.getTranslation());
                options.addAll(StudyStats.getOptions(table, true));
                phoneticSymbol.setVisibility(View.GONE);
                voice.setVisibility(View.GONE);
                break;
            case 3:
                wordDetailsName.setVisibility(View.GONE);
                phoneticSymbol.setVisibility(View.VISIBLE);
                voice.setVisibility(View.GONE);
                voice_play.setVisibility(View.VISIBLE);
                collect.setVisibility(View.GONE);
                options.addAll(StudyStats.getOptions(table, false));
                playVoice(table.getWord());
                break;
            default:
                break;
        }
        answerView.setData(options);
        phoneticSymbol.setText(table.getSoundMark());
        wainei.setText(table.getStructure());
        jieshi.setText(table.getExplain());
        String ddd = dataBaseUtils.queryNewTranslation(table.getWord());
        // A translation from queryNewTranslation wins; the table's own translation is used when
        // that query returns null.
        fanyiddd.setText(null == ddd ? table.getTranslation() : ddd);
        // Resets the result state for the new word: jixu is hidden and every hint stays gone until
        // wrong picks reveal it.
        jixu.setVisibility(View.INVISIBLE);
        wainei.setVisibility(View.GONE);
        jieshi.setVisibility(View.GONE);
        fanyiddd.setVisibility(View.GONE);
        collect.setImageResource(table.isCollect() ? theq.R.drawable.collect_full : theq.R.drawable.collect);

    }

    // type 为 true 时震动
    public final void playFeedback(int soundId, boolean type) {
        // Sound needs the sound preference; vibration also needs type true, the vibration
        // preference and a non-null vibrator service.
        if (PrefUtils.getBoolean(this, "sound")) soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        if (type && PrefUtils.getBoolean(this, "vibration") && PrefUtils.getBoolean(this, "vibration") && null != vibrator) {
            vibrator.vibrate(70);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(theq.R.layout.activity_review_selection);
        dataBaseUtils = new ExtendedDataBaseUtils(this);
        ButterKnife.bind(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SoundPool.Builder exists from API 21; older devices use the constructor with the
            // same limit of two streams.
            soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        } else {
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        }
        // SoundPool loads run asynchronously, so a play call made before loading finishes may stay
        // silent.
        wrongSoundId = soundPool.load(this, theq.R.raw.error, 1);
        correctSoundId = soundPool.load(this, theq.R.raw.right, 1);
        speechPlayer = new AudioPlayer();
        // The fragment is looked up by tag in the inflated layout; showResult calls it without a
        // null check.
        wordInfoFragment = (WordInfoFragment) getSupportFragmentManager().findFragmentByTag("wordInfo");
        dialogUtil = new DialogUtil(this);
        dialogUtil.listener = this;
        getIntent();
        // Must be read before showWord(0), which branches on it.
        reviewType = getIntent().getIntExtra("type", 0);
        showWord(0);
        answerView.setOnAnswerItemClickListener(this);
        voice.setOnClickListener(new VoiceClickListener(this));
        voice_play.setOnClickListener(new VoicePlayClickListener(this));
        collect.setOnClickListener(new CollectClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static list so the words are not held after the screen closes; a screen
        // recreated for a configuration change reads it again.
        if (null != reviewWords && !isChangingConfigurations()) {
            reviewWords.clear();
            reviewWords = null;
        }
        if (null != speechPlayer) {
            speechPlayer.release();
        }
    }

    @OnClick({theq.R.idc.jixu, theq.R.idc.add_simple_word})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case theq.R.idc.jixu:
                // Restores the option grid before nextWord loads the next word into it.
                showResult(false);
                nextWord();
                break;
            case theq.R.idc.add_simple_word:
                dialogUtil.createTipsDialog("列入简单词后，软件会默认您已完成掌握该词，故将永远不再出现（可在单词表-简单词中恢复）\n是否确认操作？", 1);
                break;
            default:
        }
    }
}
