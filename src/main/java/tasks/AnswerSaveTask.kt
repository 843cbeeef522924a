package tasks

import com.lorvato.renviro.database.helpers.SessionHelper
import com.lorvato.renviro.database.tables.BatchTable
import com.lorvato.renviro.database.tables.LearningDataTable
import com.lorvato.renviro.database.tables.SummaryTable
import com.lorvato.renviro.database.tables.WordTable
import com.lorvato.renviro.module.learning.activity.LearningActivity
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType
import org.litepal.LitePal
import java.time.LocalDate

/**
 * Records the answer to the current question of the older learning screen in the older install's
 * tables, by the stage the day is in: learning counts the word's mistakes (its record is made on the
 * first answer), a review counts the mistakes of the review round and moves the word on to the next
 * round once its last question is answered right, and a wrong answer puts the word in the summary;
 * the summary lets a word go once it is answered right.
 */
class AnswerSaveTask(
    private val kind: Int,
    private val activity: LearningActivity,
    private val isCorrect: Boolean
) : Runnable {
    override fun run() {
        val wordId = activity.wordId ?: return
        val today = LocalDate.now().toString()
        when (SessionHelper.getStage()) {
            LearningProgressStageType.STUDY.toString() -> {
                val data = LitePal.where("wordid = ?", wordId).findFirst(LearningDataTable::class.java)
                    ?: newRecord(wordId, today)
                if (!isCorrect) {
                    data.learnWrong = data.learnWrong + 1
                    data.save()
                }
            }
            LearningProgressStageType.EBBINGHAUS_REVIEW.toString() -> {
                val data = LitePal.where("wordid = ?", wordId).findFirst(LearningDataTable::class.java) ?: return
                val round = data.reviewTimes + 1
                if (round > 5) return
                if (!isCorrect) {
                    when (round) {
                        1 -> data.reviewWrong1 = data.reviewWrong1 + 1
                        2 -> data.reviewWrong2 = data.reviewWrong2 + 1
                        3 -> data.reviewWrong3 = data.reviewWrong3 + 1
                        4 -> data.reviewWrong4 = data.reviewWrong4 + 1
                        else -> data.reviewWrong5 = data.reviewWrong5 + 1
                    }
                } else if (LitePal.where("wordid = ?", wordId).count(BatchTable::class.java) <= 1) {
                    data.reviewTimes = round
                    when (round) {
                        1 -> data.reviewDate1 = today
                        2 -> data.reviewDate2 = today
                        3 -> data.reviewDate3 = today
                        4 -> data.reviewDate4 = today
                        else -> data.reviewDate5 = today
                    }
                }
                data.save()
            }
            LearningProgressStageType.SUMMARY.toString() -> {
                if (isCorrect) LitePal.deleteAll(SummaryTable::class.java, "wordid = ?", wordId)
                return
            }
            else -> return
        }
        if (!isCorrect && !LitePal.isExist(SummaryTable::class.java, "wordid = ?", wordId)) {
            val summary = SummaryTable()
            summary.wordId = wordId
            summary.type = activity.fragmentType.toString()
            summary.save()
        }
    }

    /** The word's first learning record: it joins today's list, or opens the list after the last. */
    private fun newRecord(wordId: String, today: String): LearningDataTable {
        val data = LearningDataTable()
        data.wordId = wordId
        data.word = LitePal.where("wordid = ?", wordId).findFirst(WordTable::class.java)?.word
        data.learnDate = today
        data.list = LitePal.where("learndate = ?", today).findLast(LearningDataTable::class.java)?.list
            ?: ((LitePal.findLast(LearningDataTable::class.java)?.list ?: 0) + 1)
        data.save()
        return data
    }
}
