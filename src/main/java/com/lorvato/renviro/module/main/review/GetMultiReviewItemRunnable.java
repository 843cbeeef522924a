package com.lorvato.renviro.module.main.review;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.lorvato.renviro.database.helpers.SessionHelper;
import com.lorvato.renviro.database.tables.WordTable;
import com.lorvato.renviro.module.learning.activity.LearningActivity;
import com.lorvato.renviro.module.learning.helper.LearningActivityLaunchType;
import com.lorvato.renviro.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The review page's start: the words chosen in all lists, each once, become the learning screen's
 * review words (ReviewFragmentNew.allWords), with wrong options from around them; the learning
 * screen then starts in the chosen practice mode (message 2).
 */
public final class GetMultiReviewItemRunnable implements Runnable {
    public final ReviewFragmentNew fragment;
    public final Context context;
    public final LoadingDialog loadingDialog;

    public GetMultiReviewItemRunnable(ReviewFragmentNew fragment, Context context, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.context = context;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void run() {
        Set<String> wordIds = new LinkedHashSet<>();
        for (List<String> words : fragment.selectionMap.values()) {
            wordIds.addAll(words);
        }
        ReviewFragmentNew.allWords.clear();
        for (String wordId : wordIds) {
            WordTable word = SessionHelper.findWord(wordId);
            if (word != null) {
                ReviewFragmentNew.allWords.add(word);
            }
        }
        ReviewFragmentNew.wordList = new ArrayList<>(ReviewFragmentNew.allWords);
        List<String> ids = new ArrayList<>(wordIds);
        ArrayList<WordTable> distractors = ids.isEmpty() ? new ArrayList<>()
                : SessionHelper.getDistractors(ids.get(0), ids.get(ids.size() - 1));
        Intent intent = new Intent(context, LearningActivity.class);
        intent.putExtra("launchType", LearningActivityLaunchType.REVIEW);
        intent.putExtra("fragmentType", fragment.practiceMode);
        intent.putExtra("distractorsInfoList", distractors);
        fragment.mainHandler.obtainMessage(2, new Pair<>(loadingDialog, intent)).sendToTarget();
    }
}
