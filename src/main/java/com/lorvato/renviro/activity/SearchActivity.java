/*
 * Provides a word search screen where each edit of the search box either clears the lists or
 * starts a background search for the typed text. onCreate builds one list that shows rows from
 * WordListAdapter above rows from SearchResultAdapter through a ConcatAdapter. It then registers
 * this activity as the box's text watcher. Of the three TextWatcher methods, only afterTextChanged
 * acts: it toggles the clear icon and, for non-blank text, starts a new thread running
 * SearchRunnable.
 */
package com.lorvato.renviro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.common.base.BaseActivity;
import com.lorvato.renviro.sqlite.bean.WordTable;

import lib.rootwords.app.activity.ClearClickListener;
import lib.rootwords.app.activity.SearchBackClickListener;
import lib.rootwords.app.activity.SearchEditorActionListener;
import lib.rootwords.app.activity.SearchRunnable;
import lib.rootwords.app.adapter.WordListAdapter;
import lib.rootwords.app.ui.words.list.SearchResultAdapter;

import theq.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询主界面
 */

public class SearchActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    public ImageView clearIcon;
    /**
     * Backing list shared with searchAdapter; results are emptied by clearing this list and
     * notifying the adapter.
     */
    public List<WordTable> results = new ArrayList<>();
    public WordListAdapter wordAdapter;
    public SearchResultAdapter searchAdapter;
    public Handler uiHandler;
    public static final int DEFAULT_VALUE = 0;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank means empty after trimming, so a box holding only spaces clears both lists instead
        // of searching.
        if (s == null || s.toString().trim().isEmpty()) {
            if (clearIcon.getVisibility() == View.VISIBLE) {
                clearIcon.setVisibility(View.GONE);
            }
            wordAdapter.suggestions = null; // 清空联想词
            wordAdapter.notifyDataSetChanged();
            results.clear(); // 清空搜索结果
            searchAdapter.notifyDataSetChanged();
            return;
        }
        // The visibility checks avoid setting a state the icon already has on every keystroke.
        if (clearIcon.getVisibility() != View.VISIBLE) {
            clearIcon.setVisibility(View.VISIBLE);
        }
        // The untrimmed text is passed on, so leading or trailing spaces reach the search.
        String word = s.toString();
        // Each non-blank change starts its own thread with the text as it stood at that moment.
        new Thread(new SearchRunnable(this, word)).start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // nothing
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Created in onCreate, so the handler uses the main thread's looper.
        uiHandler = new WeakHandler(this);
        View back = findViewById(R.id.search_backe);
        EditText search = findViewById(R.id.search_edit);
        RecyclerView listView = findViewById(R.id.search_list_view);
        clearIcon = findViewById(R.id.clear_search_icon);
        searchAdapter = new SearchResultAdapter(results, SearchResultAdapter.ResultAdapterMode.SEARCH);
        wordAdapter = new WordListAdapter();
        // Adapter order in ConcatAdapter places every suggestion row above every search result
        // row.
        ConcatAdapter adapter = new ConcatAdapter(wordAdapter, searchAdapter);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        back.setOnClickListener(new SearchBackClickListener(this));
        search.addTextChangedListener(this);
        search.setOnEditorActionListener(new SearchEditorActionListener(this, search));
        clearIcon.setOnClickListener(new ClearClickListener(search));
        wordAdapter.suggestionListener = new WordListAdapter.SuggestionListener() {
        };
    }

    /**
     * Handler subclass whose handleMessage adds nothing to Handler's default behaviour.
     */
    public static class WeakHandler extends Handler {
        public WeakHandler(SearchActivity activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }
}
