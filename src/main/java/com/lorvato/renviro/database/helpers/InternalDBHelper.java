package com.lorvato.renviro.database.helpers;

import com.lorvato.renviro.database.tables.BatchTable;
import com.lorvato.renviro.database.tables.LearningDataTable;
import com.lorvato.renviro.database.tables.SummaryTable;
import com.lorvato.renviro.database.tables.TodayTaskTable;
import com.lorvato.renviro.database.tables.UserConfigTable;
import com.lorvato.renviro.database.tables.WordTable;
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType;
import com.lorvato.renviro.module.main.review.NewAdapter;
import com.lorvato.renviro.sqlite.table.StudyTable;

import org.litepal.LitePal;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.storage.StudyConfigStorage;
import session.TargetBookStore;

/**
 * The older install's LitePal store of the signed-in user (UserConfigTable, one row), and the word
 * lists of its learning day and review pages: the words due for a review round, today's new words,
 * the summary, and the words of a list by their mistakes.
 */
public class InternalDBHelper {

    /**
     * The words due for review: the highest review round first, a word of round n being due once its
     * date column of that round (dateColumns[n]) lies intervals[n] days back or more. Only the words
     * of the lowest list among them are taken; an empty list when none is due.
     */
    public static List<String> getWordIdListInEbbinghausStage(String[] dateColumns, int[] intervals, int reviewTimes) {
        List<String> wordIds = new ArrayList<>();
        for (int round = reviewTimes - 1; round >= 0; round--) {
            String due = LocalDate.now().minusDays(intervals[round]).toString();
            List<LearningDataTable> rows = LitePal.where("reviewtimes = ? and " + dateColumns[round] + " <= ?",
                    String.valueOf(round), due).order("list asc").find(LearningDataTable.class);
            if (!rows.isEmpty()) {
                int list = rows.get(0).getList();
                for (LearningDataTable row : rows) {
                    if (row.getList() == list) {
                        wordIds.add(row.getWordId());
                    }
                }
                break;
            }
        }
        return wordIds;
    }

    /** Queues each word once for every question type the review settings turn on, in random order. */
    public static void writeEbbinghausToBatchTable(List<String> wordIds) {
        List<LearningActivityFragmentType> types = new ArrayList<>();
        if (StudyConfigStorage.INSTANCE.isRecollectInReview()) types.add(LearningActivityFragmentType.RECOLLECT);
        if (StudyConfigStorage.INSTANCE.isSelectChineseInReview()) types.add(LearningActivityFragmentType.SELECT_CHINESE);
        if (StudyConfigStorage.INSTANCE.isSelectWordInReview()) types.add(LearningActivityFragmentType.SELECT_WORD);
        if (StudyConfigStorage.INSTANCE.isSpellInReview()) types.add(LearningActivityFragmentType.SPELL);
        if (StudyConfigStorage.INSTANCE.isSelectByVoiceInReview()) types.add(LearningActivityFragmentType.VOICE);
        List<BatchTable> rows = new ArrayList<>();
        for (LearningActivityFragmentType type : types) {
            for (String wordId : wordIds) {
                rows.add(batchRow(wordId, type));
            }
        }
        Collections.shuffle(rows);
        for (BatchTable row : rows) {
            row.save();
        }
    }

    /**
     * The next words to learn today, at most 8 at a time. Today's words are picked once, when none are
     * left, from the unlearned words of the target: as many as the daily number still allows. Null
     * when today's number is reached or no word is left.
     */
    public static List<String> getWordIdListInStudyStage(int batch) {
        if (LitePal.count(TodayTaskTable.class) == 0) {
            int learnedToday = LitePal.where("learndate = ?", LocalDate.now().toString()).count(LearningDataTable.class);
            if (learnedToday >= batch) {
                return null;
            }
            List<WordTable> words = LitePal.where("islearned = ? and level like ?", "0",
                    "%" + TargetBookStore.getTarget() + "%").limit(batch - learnedToday).find(WordTable.class);
            if (words.isEmpty()) {
                return null;
            }
            for (WordTable word : words) {
                TodayTaskTable task = new TodayTaskTable();
                task.setWordId(word.getWordId());
                task.save();
            }
        }
        List<String> wordIds = new ArrayList<>();
        for (TodayTaskTable task : LitePal.limit(8).find(TodayTaskTable.class)) {
            wordIds.add(task.getWordId());
            LitePal.deleteAll(TodayTaskTable.class, "wordid = ?", task.getWordId());
        }
        return wordIds;
    }

    /**
     * Queues the words for every question type the learning settings turn on: all words for the first
     * type in order, the other types' questions after them in random order.
     */
    public static void writeStudyToBatchTable(List<String> wordIds) {
        List<LearningActivityFragmentType> types = new ArrayList<>();
        if (StudyConfigStorage.INSTANCE.isRecollectInLearn()) types.add(LearningActivityFragmentType.RECOLLECT);
        if (StudyConfigStorage.INSTANCE.isSelectChineseInLearn()) types.add(LearningActivityFragmentType.SELECT_CHINESE);
        if (StudyConfigStorage.INSTANCE.isSelectWordInLearn()) types.add(LearningActivityFragmentType.SELECT_WORD);
        if (StudyConfigStorage.INSTANCE.isSpellInLearn()) types.add(LearningActivityFragmentType.SPELL);
        if (StudyConfigStorage.INSTANCE.isSelectByVoiceInLearn()) types.add(LearningActivityFragmentType.VOICE);
        if (types.isEmpty() || wordIds.isEmpty()) {
            return;
        }
        for (String wordId : wordIds) {
            batchRow(wordId, types.get(0)).save();
        }
        List<BatchTable> rows = new ArrayList<>();
        for (LearningActivityFragmentType type : types.subList(1, types.size())) {
            for (String wordId : wordIds) {
                rows.add(batchRow(wordId, type));
            }
        }
        Collections.shuffle(rows);
        for (BatchTable row : rows) {
            row.save();
        }
    }

    /** The words answered wrong today (the summary), or null when there are none. */
    public static List<String> getWordIdListInSummaryStage() {
        List<SummaryTable> rows = LitePal.findAll(SummaryTable.class);
        if (rows.isEmpty()) {
            return null;
        }
        List<String> wordIds = new ArrayList<>();
        for (SummaryTable row : rows) {
            wordIds.add(row.getWordId());
        }
        return wordIds;
    }

    /** The words of list [list] whose mistakes, in learning and all reviews, number more than [from] and at most [to]. */
    public static List<String> getWordIdFromWrongTimes(String list, String from, String to) {
        int low = Integer.parseInt(from);
        int high = Integer.parseInt(to);
        List<String> wordIds = new ArrayList<>();
        for (LearningDataTable row : LitePal.where("list = ?", list).find(LearningDataTable.class)) {
            int wrong = row.getLearnWrong() + row.getReviewWrong1() + row.getReviewWrong2() + row.getReviewWrong3()
                    + row.getReviewWrong4() + row.getReviewWrong5();
            if (wrong > low && wrong <= high) {
                wordIds.add(row.getWordId());
            }
        }
        return wordIds;
    }

    /** The same for a batch of the previous version's study table. */
    public static List<String> getPreviousWordIdFromWrongTimes(String batch, String from, String to) {
        List<String> wordIds = new ArrayList<>();
        for (StudyTable row : LitePal.where("batch = ? and errorcount > ? and errorcount <= ?", batch, from, to)
                .find(StudyTable.class)) {
            wordIds.add(String.valueOf(row.getWordId()));
        }
        return wordIds;
    }

    /** The collected words of list [list]. */
    public static List<String> getWordIdFromSelect(String list) {
        List<String> wordIds = new ArrayList<>();
        for (LearningDataTable row : LitePal.where("list = ? and collect = ?", list, "1").find(LearningDataTable.class)) {
            wordIds.add(row.getWordId());
        }
        return wordIds;
    }

    /**
     * The lists of the review page (ReviewFragmentNew), one a list of the learning records in list
     * order: its words, its first learning date, the reviews that all its words have had, and how
     * many of its words the page's filter keeps.
     */
    public static ArrayList<NewAdapter.CustomizedPracticeItem> getPracticeItems(String filter) {
        Map<Integer, List<LearningDataTable>> lists = new TreeMap<>();
        for (LearningDataTable row : LitePal.findAll(LearningDataTable.class)) {
            lists.computeIfAbsent(row.getList(), list -> new ArrayList<>()).add(row);
        }
        ArrayList<NewAdapter.CustomizedPracticeItem> items = new ArrayList<>();
        for (Map.Entry<Integer, List<LearningDataTable>> list : lists.entrySet()) {
            NewAdapter.CustomizedPracticeItem item = new NewAdapter.CustomizedPracticeItem();
            String learnDate = null;
            int reviewTimes = 5;
            for (LearningDataTable row : list.getValue()) {
                if (row.getLearnDate() != null && (learnDate == null || row.getLearnDate().compareTo(learnDate) < 0)) {
                    learnDate = row.getLearnDate();
                }
                reviewTimes = Math.min(reviewTimes, row.getReviewTimes());
            }
            item.setList_num(list.getKey());
            item.setTotal_num(list.getValue().size());
            item.setLearn_date(learnDate);
            item.setReview_times(Math.max(reviewTimes, 0));
            item.setFinding_result(filterRecords(list.getValue(), filter).size());
            items.add(item);
        }
        return items;
    }

    /** The learning records of list [list] that the review page's filter keeps. */
    public static List<LearningDataTable> getRecordsByFilter(int list, String filter) {
        return filterRecords(LitePal.where("list = ?", String.valueOf(list)).find(LearningDataTable.class), filter);
    }

    /**
     * The filter by the mistakes a word had in learning and all reviews: the remembered and familiar
     * words none, the words not remembered some, the unmastered ones one to three, the unfamiliar ones
     * four or more; all words, the course's learned words and any other filter keep every record.
     */
    private static List<LearningDataTable> filterRecords(List<LearningDataTable> rows, String filter) {
        List<LearningDataTable> kept = new ArrayList<>();
        for (LearningDataTable row : rows) {
            int wrong = wrongTimes(row);
            boolean keep;
            switch (filter) {
                case "记住的单词":
                case "熟悉的单词":
                    keep = wrong == 0;
                    break;
                case "没记住的单词":
                    keep = wrong > 0;
                    break;
                case "未掌握":
                    keep = wrong > 0 && wrong <= 3;
                    break;
                case "不熟悉的单词":
                    keep = wrong > 3;
                    break;
                default:
                    keep = true;
            }
            if (keep) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** A word's mistakes in learning and all reviews. */
    public static int wrongTimes(LearningDataTable row) {
        return row.getLearnWrong() + row.getReviewWrong1() + row.getReviewWrong2() + row.getReviewWrong3()
                + row.getReviewWrong4() + row.getReviewWrong5();
    }

    private static BatchTable batchRow(String wordId, LearningActivityFragmentType type) {
        BatchTable row = new BatchTable();
        row.setWordId(wordId);
        row.setType(type.toString());
        return row;
    }

    public static void saveUserName(String userName, int payType, String id, String token) {
        UserConfigTable config = LitePal.findFirst(UserConfigTable.class);
        if (config == null) {
            config = new UserConfigTable();
        }
        config.setUserName(userName);
        config.setRemoveAd(payType);
        config.setUserId(id);
        config.setToken(token);
        config.save();
    }

    /** Clears the user's fields; the row stays. */
    public static void logout() {
        UserConfigTable config = LitePal.findFirst(UserConfigTable.class);
        if (config == null) {
            return;
        }
        config.setUserName(null);
        config.setRemoveAd(0);
        config.setUserId(null);
        config.setToken(null);
        config.save();
    }
}
