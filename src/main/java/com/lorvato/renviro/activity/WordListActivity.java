/*
 * Shows a list of words for one category chosen by the caller. The launcher packs a numeric type
 * plus parent and key strings into the intent. onCreate sets up the adapter, reads the current
 * book from saved settings, then starts one background loader chosen by the type. Each loader is
 * handed this activity, whose public fields (the wordItems list behind the adapter, wordBook and
 * the views) are all assigned before any loader starts.
 */
package com.lorvato.renviro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.R;
import com.lorvato.renviro.common.base.BaseActivity;
import com.lorvato.renviro.common.widget.TopBar;
import com.lorvato.renviro.sqlite.bean.BookInfo;

import app.words.core.adapter.WordListAdapter;
import app.shared.core.data.BookCategory;
import app.words.core.book.item.WordItem;
import app.words.core.handler.HideHintClickListener;
import app.words.core.handler.LoadChapterWordsTask;
import app.words.core.handler.LoadCollectionWordsTask;
import app.words.core.handler.LoadComplexWordsTask;
import app.words.core.handler.LoadHistoryWordsTask;
import app.words.core.handler.LoadOtherChapterWordsTask;
import app.words.core.handler.LoadWordsTask;
import app.words.core.handler.WordItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class WordListActivity extends BaseActivity {

  public RecyclerView recyclerView;
  public TopBar topBar;
  //适配器对象
  public WordListAdapter wordListAdapter;
  /**
   * The adapter is built over this exact list instance in onCreate, so assigning a new list to the
   * field later would not reach the adapter.
   */
  public List<WordItem> wordItems = new ArrayList<>();
  /**
   * Launch type from the intent, 0 when absent, which matches no case in the switch, so nothing
   * loads.
   */
  public int type;
  public String key;
  public String parent;
  public BookCategory wordBook;
  public TextView emptyHintView;
  public TextView titleView;
  /**
   * Read from the "hideHint" key of the "setting" preferences, false when never stored.
   */
  public boolean hideHint;

  /**
   * All three values travel as intent extras and are read back in onCreate under the same names,
   * with key becoming the title bar text.
   */
  public static void startActivity(Context context, int type, String parent, String key) {
    Intent intent = new Intent(context, WordListActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("parent", parent);
    intent.putExtra("key", key);
    context.startActivity(intent);
  }

  /**
   * Types 3 and 5 share this loader, which unlike the others gets no parent or key, only the
   * activity and an empty list.
   */
  public final void loadWords() {
    ArrayList<WordItem> items = new ArrayList<>();
    new Thread(new LoadWordsTask(this, items)).start();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_word_list);
    SharedPreferences setting = getSharedPreferences("setting", Context.MODE_PRIVATE);
    hideHint = setting.getBoolean("hideHint", false);
    wordListAdapter = new WordListAdapter(wordItems);
    //绑定控件
    topBar = findViewById(R.id.top_bar);
    emptyHintView = findViewById(R.id.empty_hint_tv);
    titleView = findViewById(R.id.title_tv);
    findViewById(R.id.add).setOnClickListener(new HideHintClickListener(this, setting));
    recyclerView = findViewById(R.id.word_recycle);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(wordListAdapter);
    recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    wordListAdapter.itemClickListener = new WordItemClickListener(this);
    type = getIntent().getIntExtra("type", 0);
    key = getIntent().getStringExtra("key");
    parent = getIntent().getStringExtra("parent");
    SharedPreferences pref = getSharedPreferences("config", Context.MODE_PRIVATE);

    //获取config中存储的bookId
    long id = pref.getInt("bookId", 0);
    //通过id获取BookInfo对象
    BookInfo bookInfo = LitePal.find(BookInfo.class, id);
    //获取词书对象
    wordBook = BookCategory.fromBid(bookInfo == null ? 0 : bookInfo.getBid());
    topBar.setTitle(key);
    //根据不同的类型加载对应单词内容
    switch (type) {
      case 3:
      case 5:
        loadWords();
        break;
      case 6:
        new Thread(new LoadCollectionWordsTask(this, parent, key, new ArrayList<>())).start();
        break;
      case 1:
        new Thread(new LoadComplexWordsTask(this, parent, key, new ArrayList<>())).start();
        break;
      case 2:
        new Thread(new LoadChapterWordsTask(this, parent, key, new ArrayList<>())).start();
        break;
      case 4:
        new Thread(new LoadOtherChapterWordsTask(this, parent, key, new ArrayList<>())).start();
        break;
      case 7:
        new Thread(new LoadHistoryWordsTask(this, parent, key, new ArrayList<>())).start();
        break;
    }
  }

}
