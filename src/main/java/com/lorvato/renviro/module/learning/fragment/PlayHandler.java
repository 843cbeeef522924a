package com.lorvato.renviro.module.learning.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.lorvato.renviro.data.repo.WordRepository;
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType;

/**
 * The steps of FragmentPlayer's play task, run on the main looper: 0 takes the next word of the
 * list, 1 shows it in the screen's header, 2 says it, 3 scrolls the list to it, 4 marks its row and
 * 5 counts it as played. The list rows start after ten empty ones.
 */
public class PlayHandler extends Handler {
    private final FragmentPlayer fragment;

    public PlayHandler(FragmentPlayer fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        FragmentPlayer f = fragment;
        if (f.activity.list.isEmpty() || !f.isAdded()) {
            return;
        }
        int position = f.remainingCount + 10;
        switch (msg.what) {
            case 0:
                f.wordInfo = WordRepository.toSentenceQuery(f.activity.list.get(0));
                break;
            case 1:
                f.listener.showStageAfterDelay(LearningActivityFragmentType.RECOLLECT, 0, f.wordInfo);
                break;
            case 2:
                f.listener.speakWord(f.wordInfo.word);
                break;
            case 3:
                FragmentPlayer.TopSmoothScroller scroller = f.new TopSmoothScroller(f.getContext());
                scroller.setTargetPosition(position);
                f.recyclerView.getLayoutManager().startSmoothScroll(scroller);
                break;
            case 4:
                f.adapter.selectPosition(position);
                break;
            case 5:
                f.remainingCount++;
                f.activity.list.remove(0);
                f.activity.reviewNum = f.activity.list.size();
                f.progressBar.setProgress(f.remainingCount);
                break;
            default:
                break;
        }
    }
}
