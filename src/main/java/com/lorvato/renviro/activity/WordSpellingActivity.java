/*
 * Runs a spelling drill over a word list supplied through a static field. startActivity fills
 * words, and onCreate prepares sounds and listeners and shows the first entry. Each check either
 * advances to the next word or reveals one more hint. Input goes to a fixed-length code box whose
 * box count showWord resets to the current word's length. nextWord moves the index forward, resets
 * the wrong-answer count and closes the screen after the last word, while onDestroy empties the
 * shared list unless the screen is only being recreated.
 */
package com.lorvato.renviro.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.lorvato.renviro.R;
import com.lorvato.renviro.common.base.BaseActivity;
import com.lorvato.renviro.plan.WordInfoFragment;
import com.lorvato.renviro.sqlite.bean.WordTable;

import android.text.TextUtils;

import app.common.util.PrefUtils;
import app.words.core.handler.CollectClickListener;
import app.words.core.handler.SpellingCodeChangedListener;
import app.words.core.handler.VoiceClickListener;
import ext.app.base.core.util.AudioDownloader;
import ext.app.base.core.util.AudioPlayer;
import helper.app.common.util.DensityUtil;
import toast.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordSpellingActivity extends BaseActivity {

  //发音
  @BindView(R.id.fayin)
  public TextView fayin;
  //单词结构
  @BindView(R.id.waikan)
  public TextView waikan;
  //解释
  @BindView(R.id.jieshi)
  public TextView jieshi;
  //释义
  @BindView(R.id.v_ci)
  public TextView vCi;
  //语音
  @BindView(R.id.voice)
  public ImageView voice;
  //收藏
  @BindView(R.id.collect)
  public ImageView collect;
  @BindView(R.id.next)
  public TextView next;
  //输入框,用于输入答案
  @BindView(R.id.edit_selling)
  public VerificationCodeEditText editSelling;
  //题号
  @BindView(R.id.new_reply)
  public TextView newReply;
  //音标
  @BindView(R.id.sound_mark_tv)
  public TextView soundMarkTv;
  @BindView(R.id.content_container)
  public RelativeLayout contentContainer;
  @BindView(R.id.info)
  public FrameLayout infoContainer;
  public WordInfoFragment infoFragment;

  /**
   * Index into words of the entry on screen, moved forward only by nextWord.
   */
  public int currentIndex = 0;
  //存放所有单词的集合
  public static List<WordTable> words;
  /**
   * Counts wrong tries on the current word and goes back to 0 each time nextWord runs.
   */
  public int wrongCount = 0;
  /**
   * Size of words captured in onCreate, which nextWord compares against the index to detect the
   * last entry.
   */
  public int wordCount = 0;
  public SoundPool soundPool;
  public int wrongSoundId;
  public int correctSoundId;
  public Vibrator vibrator;
  public AudioPlayer audioPlayer;

  public static void startActivity(Context context, ArrayList<WordTable> words) {

    // Any previous list is emptied, then the caller's words are copied into a new ArrayList, so
    // later changes to the caller's list do not reach the drill.
    if (WordSpellingActivity.words != null && !WordSpellingActivity.words.isEmpty()) {
      WordSpellingActivity.words.clear();
    }
    Intent intent = new Intent(context, WordSpellingActivity.class);
    WordSpellingActivity.words = new ArrayList<>();
    WordSpellingActivity.words.addAll(words);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_word_spelling);
    // ButterKnife fills the @BindView fields and the click handler here, and every view access
    // below depends on this running first.
    ButterKnife.bind(this);
    // 获取震动服务
    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    // SoundPool.Builder exists only from API 21, so older systems use the constructor on the music
    // stream; both allow two sounds at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      soundPool = new SoundPool.Builder().setMaxStreams(2).build();
    } else {
      soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
    }
    // load returns an id at once while decoding continues in the background, and playFeedback
    // plays these ids later.
    wrongSoundId = soundPool.load(this, R.raw.wrong, 1);
    correctSoundId = soundPool.load(this, R.raw.positive, 1);
    audioPlayer = new AudioPlayer();
    // The fragment is looked up only by its tag, and the result is null if no fragment tagged
    // "wordInfo" is attached.
    infoFragment = (WordInfoFragment) getSupportFragmentManager().findFragmentByTag("wordInfo");
    wordCount = words.size();

    voice.setOnClickListener(new VoiceClickListener(this));
    collect.setOnClickListener(new CollectClickListener(this));
    editSelling.setOnVerificationCodeChangedListener(new SpellingCodeChangedListener(this));
    // Starts at index 0, which matches the initial currentIndex.
    showWord(0);
  }

  @OnClick({R.id.check, R.id.next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.check:
        // Input shorter than the target word is rejected before comparing. For "apple" (5
        // letters), "appl" only shows a prompt, while "apply" is counted wrong.
        if (editSelling.getText() == null || TextUtils.isEmpty(editSelling.getText().toString())
            || editSelling.getText().toString().length() < words.get(currentIndex).getWord()
            .length()) {
          ToastUtil.show("\u8bf7\u8f93\u5165\u62fc\u5199\u5355\u8bcd");
          return;
        }
        // String.equals makes this an exact, case-sensitive match, so "Apple" does not match
        // "apple".
        if (editSelling.getText().toString().equals(words.get(currentIndex).getWord())) {
          playFeedback(correctSoundId, false);
          nextWord();
        } else {
          WordTable wordTable = words.get(currentIndex);
          onWrongAnswer();
          // Clearing the box lets the learner type the whole word again.
          editSelling.setText("");
        }
        break;
      // Skipping resets the hint state the same way a correct answer does, since both go through
      // nextWord.
      case R.id.next:
        nextWord();
        break;
    }
  }

  public final void onWrongAnswer() {
    playFeedback(wrongSoundId, false);
    ToastUtil.show("答案错误");
    wrongCount++;
    //每答错一次多显示一条提示
    if (wrongCount == 1) {
      jieshi.setVisibility(View.VISIBLE);
    } else if (wrongCount == 2) {
      fayin.setVisibility(View.VISIBLE);
    } else if (wrongCount == 3) {
      waikan.setVisibility(View.VISIBLE);
    }
  }

  public final void nextWord() {
    wrongCount = 0;
    // With three words the indexes are 0, 1 and 2, and at index 2 the screen finishes instead of
    // advancing.
    if (currentIndex == wordCount - 1) {
      //最后一个单词了
      Toast.makeText(activityContext, "本次复习已完毕", Toast.LENGTH_SHORT).show();
      finish();
    } else {
      currentIndex++;
      showWord(currentIndex);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // A screen recreated for a configuration change reads the same list again.
    if (words != null && !isChangingConfigurations()) {
      words.clear();
      words = null;
    }
    if (audioPlayer != null) {
      audioPlayer.release();
    }
  }

  public final void speakWord(String word) {
    // getExternalFilesDir can return null when external storage is unavailable, which is why it is
    // checked before the folder is created.
    File cacheDir = getExternalFilesDir("voice");
    if (cacheDir != null && !cacheDir.exists()) {
      cacheDir.mkdir();
    }
    // The file is named after the word itself, so each word maps to one cached clip in the voice
    // folder.
    File file = new File(cacheDir, word + ".wav");
    AudioDownloader.download(DensityUtil.voiceUrl(word), file.getPath(), false,
        new AudioDownloader.DownloadCallback() {
          @Override
          public void onSuccess(File file) {
            audioPlayer.setPath(file.getPath());
            audioPlayer.start();
          }

          @Override
          public void onError(Exception e) {

          }
        });
  }

  public void showWord(int position) {
    // Every hint and optional view is hidden first, so a new word never keeps hints revealed by
    // earlier wrong answers.
    collect.setVisibility(View.GONE);
    collect.setImageResource(
        words.get(currentIndex).isCollect() ? R.mipmap.icon_collect_checked : R.mipmap.icon_collect);
    voice.setVisibility(View.GONE);
    infoContainer.setVisibility(View.GONE);
    contentContainer.setVisibility(View.VISIBLE);
    next.setVisibility(View.GONE);
    soundMarkTv.setVisibility(View.GONE);
    jieshi.setVisibility(View.GONE);
    fayin.setVisibility(View.GONE);
    waikan.setVisibility(View.GONE);
    WordTable wordTable = words.get(position);
    soundMarkTv.setText(wordTable.getSoundMark());
    fayin.setText(wordTable.getSoundMark());
    waikan.setText(wordTable.getStructure());
    jieshi.setText(wordTable.getExplain());
    vCi.setText(wordTable.getTranslation());
    editSelling.setText("");
    // The number of input boxes follows the word length, which is also the minimum input length
    // the check button accepts.
    editSelling.setFigures(wordTable.getWord().length());
    // The progress text counts from one, so with 10 words and currentIndex 0 it reads as word 1 of
    // 10.
    newReply.setText(
        String.format(Locale.getDefault(), "总共%s个单词，现在为第%s个单词", words.size(),
            currentIndex + 1));
  }

  /**
   * Sound plays only when the "sound" preference is true. The 70 ms vibration also needs vibrate
   * to be true, the "vibration" preference to be set and a vibrator to be available. Both calls in
   * this class pass false.
   */
  public final void playFeedback(int soundId, boolean vibrate) {
    if (PrefUtils.getBoolean(this, "sound")) {
      soundPool.play(soundId, 1, 1, 1, 0, 1);
    }
    if (vibrate) {
      if (PrefUtils.getBoolean(this, "vibration")) {
        if (PrefUtils.getBoolean(this, "vibration")) {
          if (vibrator != null) {
            vibrator.vibrate(70);
          }
        }
      }
    }
  }
}
