package app.words.core.ui;

import android.view.View;

import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.ui.WordDetailsActivity;

import org.litepal.LitePal;

import toast.ToastUtil;

/** Pages the word details page by step words of its list, when there is such a word. */
public abstract class WordPageListener implements View.OnClickListener {
    public final WordDetailsActivity activity;
    private final int step;

    protected WordPageListener(WordDetailsActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onClick(View view) {
        int size = activity.ids != null ? activity.ids.length
                : WordDetailsActivity.wordList != null ? WordDetailsActivity.wordList.size() : 0;
        int position = activity.position + step;
        if (position < 0 || position >= size) {
            ToastUtil.show(activity, position < 0 ? "已经是第一个单词" : "已经是最后一个单词");
            return;
        }
        activity.position = position;
        activity.showWord(activity.ids != null ? LitePal.find(WordTable.class, activity.ids[position])
                : WordDetailsActivity.wordList.get(position));
    }
}
