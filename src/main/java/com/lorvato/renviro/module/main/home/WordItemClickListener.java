package com.lorvato.renviro.module.main.home;

import android.view.View;

import com.lorvato.renviro.module.details.DetailsActivity;

/** A word or phrase of ActivityWordList's level list: its details open (a plain dictionary lookup, no book). */
public final class WordItemClickListener implements View.OnClickListener {
    public final ActivityWordList.WordListAdapter adapter;
    public final String word;

    public WordItemClickListener(ActivityWordList.WordListAdapter adapter, String word) {
        this.adapter = adapter;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        DetailsActivity.DetailsLauncher.launch(adapter.context, word);
    }
}
