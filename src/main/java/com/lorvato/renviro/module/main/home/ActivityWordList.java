/*
 * Shows a scrollable, numbered list of words or phrases for the level name passed in the launching
 * intent's "level" extra. onCreate picks the data source by markers in that name. Names containing
 * 熟词僻意 are read through getWordDao, and names containing 短语 or 词组 through getWordSearchDao. Any
 * other name leaves the list empty. The collected strings are sorted and handed to the inner
 * WordListAdapter, which draws one row per string and gives each row a click listener built from
 * the adapter and that row's text.
 */
package com.lorvato.renviro.module.main.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.db.dict.AllDictDatabase;
import com.lorvato.renviro.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.litepal.LitePalApplication;

import callbacks.BackClickListener;

import entity.ObscureTable;
import entity.PhraseTable;

public class ActivityWordList extends BaseActivity {

    public String levelName;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427368);
        Bundle bundle = getIntent().getExtras();
        // The "level" extra is shown as the screen title and is also passed unchanged as the query
        // key to whichever DAO is used below.
        levelName = (String) bundle.get("level");
        recyclerView = findViewById(2131232707);
        ((TextView)findViewById(2131232708)).setText(levelName);
        ((ImageView)findViewById(2131232706)).setOnClickListener(new BackClickListener(this, 0));
        ArrayList<String> words = new ArrayList<>();
        // The 熟词僻意 check comes first, so a name that contains it and also 短语 or 词组 takes this
        // branch.
        if (levelName.contains("熟词僻意")){
            List<ObscureTable> wordList = AllDictDatabase.Companion.getInstance(LitePalApplication.getContext())
                    .getWordDao().queryWordsByLevel(levelName);
            // 去重
            HashSet<String> set = new HashSet<>();
            // Several rows can share one word: rows b, a, b become the set {a, b} and, after
            // sorting, the list a, b.
            for (ObscureTable word : wordList) {
                set.add(word.getWord());
            }
            List<String> sortedList = new ArrayList<>(set);
            // 升序排序
            Collections.sort(sortedList);
            words.addAll(sortedList);
        }
        else if (levelName.contains("短语") || levelName.contains("词组")){
            List<PhraseTable> wordList = AllDictDatabase.Companion.getInstance(LitePalApplication.getContext())
                    .getWordSearchDao().queryPhrasesByLevel(levelName);
            // Unlike the branch above, phrases do not go through a set, so a phrase returned twice
            // is listed twice.
            List<String> sortedList = new ArrayList<>();
            for (PhraseTable word:wordList){
                sortedList.add(word.getPhrase());
            }
            // Collections.sort uses natural String order, comparing UTF-16 code units rather than
            // a locale collation.
            Collections.sort(sortedList);
            words.addAll(sortedList);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // When neither branch matched, words is empty and the list shows no rows.
        WordListAdapter adapter = new WordListAdapter(this, words);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Inner, non-static class, so binding can call the enclosing activity's getColor.
     */
    public class WordListAdapter extends RecyclerView.Adapter {

        public final Context context;
        public final ArrayList<String> words;

        public WordListAdapter(Context context, ArrayList<String> words) {
            this.context = context;
            this.words = words;
        }

        @Override
        public final int getItemCount() {
            return this.words.size();
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent still
            // supplies the layout params.
            View view = LayoutInflater.from(this.context).inflate(2131427519, parent, false);
            // Every child view is looked up once here and cached in the holder, so binding needs
            // no findViewById calls.
            final WordViewHolder viewHolder = new WordViewHolder(view);
            viewHolder.container = view.findViewById(2131231202);
            viewHolder.indexView = view.findViewById(2131231210);
            viewHolder.wordView = view.findViewById(2131231211);
            viewHolder.secondaryView = view.findViewById(2131231203);
            viewHolder.tertiaryView = view.findViewById(2131231204);
            viewHolder.detailView1 = view.findViewById(2131231205);
            viewHolder.detailView2 = view.findViewById(2131231206);
            viewHolder.detailView3 = view.findViewById(2131231207);
            viewHolder.detailView4 = view.findViewById(2131231208);
            viewHolder.detailView5 = view.findViewById(2131231209);
            return viewHolder;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WordViewHolder viewHolder = (WordViewHolder) holder;
            ArrayList<String> words = this.words;
            String word = words.get(position);
            // A fresh listener is made on each bind, so a recycled row never keeps the previous
            // row's word.
            viewHolder.container.setOnClickListener(new WordItemClickListener(this, word));
            int bgColor = getColor(2131034422);
            viewHolder.container.setBackgroundColor(bgColor);

            // Numbering is 1-based: position 0 shows "1" and position 9 shows "10".
            String numStr = "" + (position + 1);

            viewHolder.indexView.setText(numStr);
            viewHolder.wordView.setText(words.get(position));
            // Each bind clears the two extra texts and hides the five detail views, so the row
            // shows only index and word whatever the holder showed before.
            viewHolder.secondaryView.setText("");
            viewHolder.tertiaryView.setText("");
            viewHolder.detailView1.setVisibility(View.GONE);
            viewHolder.detailView2.setVisibility(View.GONE);
            viewHolder.detailView3.setVisibility(View.GONE);
            viewHolder.detailView4.setVisibility(View.GONE);
            viewHolder.detailView5.setVisibility(View.GONE);
        }

        /**
         * View cache whose fields are all filled in onCreateViewHolder and stay null until then.
         */
        public final class WordViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public TextView indexView;
            public TextView wordView;
            public TextView secondaryView;
            public TextView tertiaryView;
            public TextView detailView1;
            public TextView detailView2;
            public TextView detailView3;
            public TextView detailView4;
            public TextView detailView5;

            public WordViewHolder(View view) {
                super(view);
            }

        }
    }
}
