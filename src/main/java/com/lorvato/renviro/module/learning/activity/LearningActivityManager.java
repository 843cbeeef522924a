/*
 * Backs the learning screen: picks the next word for each stage from the BatchTable queue,
 * refilling it through InternalDBHelper when empty, and prunes simple words at its head by marking
 * them learned, recording them in LearningDataTable and deleting them. Each stage getter runs that
 * prune first and then returns the first row, or null when no word is due. Other methods set the
 * shared header views by fragment type, build the three answer options, and pack words into
 * fragment arguments. BatchTable is shared database state, so each getter depends on what earlier
 * calls left in it.
 */
package com.lorvato.renviro.module.learning.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorvato.renviro.R;
import com.lorvato.renviro.database.helpers.InternalDBHelper;
import com.lorvato.renviro.database.helpers.SessionHelper;
import com.lorvato.renviro.database.tables.BatchTable;
import com.lorvato.renviro.database.tables.LearningDataTable;
import com.lorvato.renviro.database.tables.WordTable;
import com.lorvato.renviro.module.learning.fragment.FragmentSelector;
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType;
import com.lorvato.renviro.view.SoundMarkView;
import model.SentenceQuery;
import toast.ToastUtil;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LearningActivityManager {

    /**
     * isClick is a Boolean, so passing null throws a NullPointerException on unboxing; true tints
     * icon and text light gray, false plain gray.
     */
    public void changeSettingPartColor(Context context, ImageView speaker, TextView text,Boolean isClick) {
        if(isClick){
            speaker.setColorFilter(context.getResources().getColor(R.color.light_gray));
            text.setTextColor(context.getResources().getColor(R.color.light_gray));
        }else{
            speaker.setColorFilter(context.getResources().getColor(R.color.gray));
            text.setTextColor(context.getResources().getColor(R.color.gray));
        }
    }

    /**
     * The image is the same either way; only the message differs, and a null isChecked fails on
     * unboxing as above.
     */
    public void showSettingToast(Context context, Boolean isChecked,int imageId,String trueWord,String falseWord) {
        if(isChecked)//如果启用
            ToastUtil.show(context,imageId,trueWord);
        else//如果禁用
            ToastUtil.show(context,imageId,falseWord);
    }

    /**
     * 从BatchTable表中抽取首条数据（按顺序），
     * 若BatchTable为空则先写入一组艾宾浩斯复习的数据
     * @return BatchTable的首条数据，不存在要复习的单词时返回null
     */

    public BatchTable getBatchTableItemInEbbinghausStage(String[] learningRate,int[] reviewCount,int batch){
        // Pruning first means a queue left holding only simple words ends up empty and is refilled
        // below rather than handed back.
        deleteSimpleBeforeReturnBatchTableItem();
        if (LitePal.count(BatchTable.class)==0) { //如果batchTable没有数据
            List<String> needEbbinghausWordId =  InternalDBHelper.getWordIdListInEbbinghausStage(learningRate,reviewCount,batch);//如果batchTable没有数据，写入一组艾宾浩斯复习的数据
            if (needEbbinghausWordId.size()==0){//如果needEbbinghausWordId获取不到数据，说明不存在要进行艾宾浩斯复习的单词，返回null
                Log.d("TAG","（LearningActivityManager）"+"不存在要进行艾宾浩斯复习的单词");
                return null;
            }else{//否则就说明有要复习的单词，写入BatchTable
                // No prune runs after this write, unlike the study stage, so the row returned is
                // whatever the helper wrote first, simple or not.
                InternalDBHelper.writeEbbinghausToBatchTable(needEbbinghausWordId);
                Log.d("TAG","（LearningActivityManager）"+"返回一条艾宾浩斯复习的数据");
                return LitePal.findFirst(BatchTable.class);
            }
        }else {//如果batchTable已经有数据了，那么就把第一条给他返回出去
            Log.d("TAG","（LearningActivityManager）"+"返回一条艾宾浩斯复习的数据");
            return LitePal.findFirst(BatchTable.class);
        }
         }
     public ArrayList<WordTable> getDistractorByBatchTable(BatchTable batchTable){
         String batchtable_targetwordid = batchTable.getWordId();
         return SessionHelper.getDistractors(batchtable_targetwordid,batchtable_targetwordid);
         }

    /**
     * 返回一个BatchTable的条目
     * @param batch
     * @return BatchTable，不存在要学习的单词时返回null
     */

    public BatchTable getBatchTableItemInStudyStage(int batch) {
        deleteSimpleBeforeReturnBatchTableItem();//删除BatchTable开头的简单词
            if (LitePal.count(BatchTable.class)==0) {//如果batchTable里面没有数据
                // A freshly written batch can consist only of simple words, which get deleted at
                // once. Each pass pulls another batch until a non-simple head remains, nothing is
                // written, or the helper returns null.
                do {
                    List<String> studyWordIdList = InternalDBHelper.getWordIdListInStudyStage(batch);//就得找到要新学的单词重新填充batchTable
                    // Only null ends the search; an empty list is written, leaves the table empty,
                    // and is caught by the count check on the next line.
                    if (studyWordIdList ==null){//如果没有要新学的单词，则返回null;
                        Log.d("TAG","（LearningActivityManager）"+"不存在要进行学习的单词");
                        return null;
                    }
                    InternalDBHelper.writeStudyToBatchTable(studyWordIdList);//填充好了这一轮的单词
                    // Returning here stops the loop when a batch writes no rows, instead of asking
                    // for yet another batch.
                    if (LitePal.count(BatchTable.class)==0) return null;
                    // If the prune empties the table, the loop condition below fetches another
                    // batch; for example a batch of two simple words is fully deleted, so a second
                    // batch is requested.
                    deleteSimpleBeforeReturnBatchTableItem();//删除BatchTable开头的简单词
                }while (LitePal.count(BatchTable.class)==0);//截至到这里已经能保证LitePal.count(BatchTable.class)!=0
                Log.d("TAG","（LearningActivityManager）"+"返回一条学习的数据");
                return LitePal.findFirst(BatchTable.class);//将重新组装好的BatchTable.first数据给返回
            }else {
                Log.d("TAG","（LearningActivityManager）"+"返回一条学习的数据");
                return LitePal.findFirst(BatchTable.class);//返回BatchTable的首条数据
            }
}

    /**
     * 循环删除BatchTable开头的简单词，直到第一行不是简单词或表为空。
     * 被删除的简单词标记为已学习，并在LearningDataTable中记为简单词
     */

    public void deleteSimpleBeforeReturnBatchTableItem() {
        // Each pass handles the current head; the loop ends when the table empties or the head's
        // word has isSimple 0, and any nonzero value counts as simple.
        while (LitePal.count(BatchTable.class) != 0){
            String wordid = LitePal.findFirst(BatchTable.class).getWordId();
            WordTable wordTable = SessionHelper.findWord(wordid);
            if (wordTable.getIsSimple()==0){//第一行不是简单词，那么就退出循环
                Log.d("2022090915","第一行不是简单词，那么就跳出循环");
                break;
            }
            //第一行是简单词
            Log.d("2022090915","第一行是简单词");
            // A fresh model carrying only isLearned = 1 is used with updateAll, which marks every
            // WordTable row with this wordid as learned.
            WordTable wordTable2 = new WordTable() ;
            wordTable2.setIsLearned(1);
            wordTable2.updateAll("wordid = ?",wordid);
            // An existing record only gets its simple flag set, keeping its learn date and list;
            // otherwise a new record is dated today.
            if (LitePal.isExist(LearningDataTable.class,"wordid = ?",wordid)){
                LearningDataTable learningDataTable = new LearningDataTable();
                learningDataTable.setSimple(1);
                learningDataTable.updateAll("wordid = ?",wordid);
            }else {
                LearningDataTable learningDataTable = new LearningDataTable();
                learningDataTable.setWordId(wordid);
                learningDataTable.setSimple(1);
                learningDataTable.setLearnDate(""+ LocalDate.now());
                // The list number continues from the last record learned before today: if that
                // record has list 4, this one gets 5, and with no earlier record it gets 1. Dates
                // are compared as ISO yyyy-MM-dd strings, whose text order matches date order.
                learningDataTable.setList(LitePal.where("learndate < ?",""+ LocalDate.now()).findLast(LearningDataTable.class)==null ? 1 :
                        LitePal.where("learndate < ?",""+ LocalDate.now()).findLast(LearningDataTable.class).getList()+1);
                learningDataTable.save();
            }
            Log.d("2022090915","删除BatchTable相同单词前，BatchTable长度 = " + LitePal.count(BatchTable.class));
            // Every row with this wordid is deleted, not just the head, so repeated entries of the
            // word leave together and the next pass sees a new head.
            LitePal.deleteAll(BatchTable.class,"wordid = ?",wordid);
            Log.d("2022090915","删除后，BatchTable长度 = " + LitePal.count(BatchTable.class));
        }
    }

    public BatchTable getBatchTableItemInSummaryStage() {
        // Same prune as the other stages, so a queue holding only simple words is refilled from
        // the summary list.
        deleteSimpleBeforeReturnBatchTableItem();
        if (LitePal.count(BatchTable.class)!=0) {//如果batchTable里面有数据,直接返回首条数据
            return LitePal.findFirst(BatchTable.class);
        } else {
            List<String> ebbinghausWordIdListInSummary = InternalDBHelper.getWordIdListInSummaryStage();
            // Null means no summary words; a non-null list is written without a further prune, so
            // the head may be a simple word.
            if (ebbinghausWordIdListInSummary ==null){
                return null;
            }else {
                InternalDBHelper.writeEbbinghausToBatchTable(ebbinghausWordIdListInSummary);
                return LitePal.findFirst(BatchTable.class);
            }
        }
    }

    //设置fragment共有区域的可见性和信息
    //@param fragmentType 当前fragment类型
    public void setMutualAreaVisibilityAndData(
                                               LearningActivityFragmentType fragmentType,
                                               TextView word,
                                               TextView soundmark,
                                               ImageView speaker,
                                               WordTable wordTable){
        // The three checks are independent and cover disjoint types; any other type leaves all
        // views as they were.
        if(fragmentType==LearningActivityFragmentType.DETAIL ||
                fragmentType==LearningActivityFragmentType.RECOLLECT ||
                fragmentType==LearningActivityFragmentType.SELECT_CHINESE){

            //（1）英文、音标、音标喇叭可见
            word.setVisibility(View.VISIBLE);
            soundmark.setVisibility(View.VISIBLE);
            speaker.setVisibility(View.VISIBLE);

            //（2）给英文、音标赋值
            word.setText(wordTable.getWord());
            soundmark.setText(wordTable.getSoundmark());
            word.setTypeface(null, Typeface.BOLD);
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        }
        //选择英文或者拼写：显示中文且音标、音标喇叭不可见
        if(fragmentType==LearningActivityFragmentType.SELECT_WORD ||
                fragmentType==LearningActivityFragmentType.SPELL){
            word.setVisibility(View.VISIBLE);
            soundmark.setVisibility(View.INVISIBLE);
            speaker.setVisibility(View.INVISIBLE);
            word.setText(wordTable.getTranslation());
            word.setTypeface(null, Typeface.NORMAL);
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        // The speaker's visibility is left as it was, and the word text is still set though
        // hidden.
        if(fragmentType==LearningActivityFragmentType.VOICE){
            soundmark.setVisibility(View.INVISIBLE);
            word.setVisibility(View.INVISIBLE);
            word.setText(wordTable.getWord());
        }
    }

    /**
     * The same shared header for the older learning screen, whose sound mark is a SoundMarkView and
     * whose word comes as a SentenceQuery: the word and its sound mark, or only the meaning for the
     * pages that ask for the word, or nothing for the listening page.
     */
    public void setupStage(LearningActivityFragmentType fragmentType, TextView word, SoundMarkView soundMark,
                           SentenceQuery query) {
        // The SoundMarkView is given the word through setWord, and query.def is shown on the pages
        // that ask for the word.
        if (fragmentType == LearningActivityFragmentType.DETAIL
                || fragmentType == LearningActivityFragmentType.RECOLLECT
                || fragmentType == LearningActivityFragmentType.SELECT_CHINESE) {
            word.setVisibility(View.VISIBLE);
            soundMark.setVisibility(View.VISIBLE);
            word.setText(query.word);
            soundMark.setWord(query.word);
            word.setTypeface(null, Typeface.BOLD);
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        }
        if (fragmentType == LearningActivityFragmentType.SELECT_WORD
                || fragmentType == LearningActivityFragmentType.SPELL) {
            word.setVisibility(View.VISIBLE);
            soundMark.setVisibility(View.INVISIBLE);
            word.setText(query.def);
            word.setTypeface(null, Typeface.NORMAL);
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        // Unlike setMutualAreaVisibilityAndData, the word text is not changed for VOICE.
        if (fragmentType == LearningActivityFragmentType.VOICE) {
            soundMark.setVisibility(View.INVISIBLE);
            word.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 组合三个选项：第一项取自distractorsInBatch，
     * 其余两项优先取自distractors，不足时由distractorsInBatch补齐
     * @param distractors 当前主词的干扰项
     * @param distractorsInBatch 备用的干扰项
     */
    public ArrayList<WordTable> getDistractors(ArrayList<WordTable> distractors, ArrayList<WordTable>  distractorsInBatch){
        ArrayList<WordTable> wordTables = new ArrayList<>();
        // distractors.get(0) is not read: the first option always comes from
        // distractorsInBatch.get(0). Traces: three or more distractors give [b0, d1, d2]; exactly
        // two give [b0, d1, b1]; zero or one give [b0, b1, b2], so distractorsInBatch then needs
        // at least three entries or get throws IndexOutOfBoundsException.
        WordTable wordTable = distractorsInBatch.get(0);
        WordTable wordTable1 , wordTable2;
        if (distractors.size() >= 3){
            wordTable1 = distractors.get(1);
            wordTable2 = distractors.get(2);
        }else if (distractors.size() == 2){
            wordTable1 = distractors.get(1);
            wordTable2 = distractorsInBatch.get(1);
        }else{
            wordTable1 = distractorsInBatch.get(1);
            wordTable2 = distractorsInBatch.get(2);
        }
        wordTables.add(wordTable);
        wordTables.add(wordTable1);
        wordTables.add(wordTable2);
        return wordTables;
    }
    public Fragment bindDataToSelectFragment(WordTable wordTable,
                                             ArrayList<WordTable> wordTables,
                                             LearningActivityFragmentType fragmentType){

        // 创建新实例
        Fragment fragment = FragmentSelector.newInstance();

        // 新建bundle对象
        Bundle bundle = new Bundle();

        // 向bundle传入参数.选项、干扰项、fragment类型
        bundle.putSerializable("item",wordTable);
        // wordTables must hold at least three items; the receiving fragment has to read these same
        // key strings, and WordTable must be Serializable for putSerializable to compile.
        bundle.putSerializable("extraItem_1",wordTables.get(0));
        bundle.putSerializable("extraItem_2",wordTables.get(1));
        bundle.putSerializable("extraItem_3",wordTables.get(2));
        bundle.putSerializable("fragmentType",fragmentType);
        // 返回fragment
        fragment.setArguments(bundle);
        return fragment;
    }

    public void deleteSimpleReplaceFragment(){
    }

    public Fragment bindDataToFragment(Fragment fragment,Serializable serializable,String key){
        // A null key becomes the text "null" through the string concatenation below, so the value
        // is stored under that string.
        Bundle bundle = new Bundle();
        // 以key为键向bundle传入参数
        bundle.putSerializable(""+key,serializable);
        // setArguments replaces any bundle the fragment already had, so arguments from an earlier
        // call are lost.
        fragment.setArguments(bundle);
        return fragment;
    }

}
