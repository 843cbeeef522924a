/*
 * Room DAO over learning_data, whose rows carry a wordId, a list number, a learnDate string,
 * reviewTimes and per-round wrong counts. Fixed queries count or fetch rows by list, date or
 * wordId. countBy and selectsBy build SQL at run time from a caller's where clause and pass it to
 * the @RawQuery methods rawQuery and rawQueryForResult. todayLearnedCount and dangerWordIds work
 * in Kotlin on top of selectByDate and selectAll.
 */
package com.quasalor.db.book.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import app.log2.Logger
import app.log2.TodayDate
import com.quasalor.db.cmmon.entity.LearningData
import java.time.LocalDate
import java.time.LocalTime

/**
 * # [LearningDataDao]
 * 学习数据持久化
 */
@Dao
interface LearningDataDao {

    @Insert
    suspend fun insert(data: LearningData)

    /**
     * Matches the stored row by dataN's primary key; if no row has that key, nothing changes.
     */
    @Update
    suspend fun update(dataN: LearningData)

    /**
     * # [insertIsNotExist]
     * 不存在才插入,存在不进行任何操作
     */
    @Insert
    suspend fun insertIsNotExist(data: LearningData) {
        // The lookup by wordId comes first so that this method never adds a second row for a
        // wordId that already has one; if several rows share the wordId, Room returns the first.
        val byWordId = selectByWordId(data.wordId)
        Logger.logDebug("byWordId: $byWordId")
        // 如果wordId不存在就插入
        if (byWordId == null) {
            insert(data)
        }
    }

    /**
     * # [rawQuery]
     * 根据条件查询[LearningData]计数
     */
    @RawQuery
    suspend fun rawQuery(query: SimpleSQLiteQuery): Int

    /**
     * # [selectByListAndDate]
     * 根据日期和单词本查询检索结果
     * @param learnDate YYYY-mm-dd
     */
    @Query("select * from learning_data where list=:listNum and learnDate=:learnDate;")
    suspend fun selectByListAndDate(listNum: Int, learnDate: String): LearningData?

    /**
     * # [selectByList]
     * 查询[LearningData]
     */
    @Query("select * from learning_data where list =:listNum;")
    suspend fun selectByList(listNum: Int): List<LearningData>

    /**
     * # [selectByWordId]
     * 通过单词id查找检索单词
     *
     * @param wordId id字符串
     */
    @Query("select * from learning_data where wordId =:wordId;")
    suspend fun selectByWordId(wordId: String): LearningData?

    /**
     * # [selectAll]
     * 查询全部学习记录
     */
    @Query("select * from learning_data;")
    suspend fun selectAll(): List<LearningData>

    /**
     * # [countByList]
     * 查询学习数量
     */
    @Query("select count(*) from learning_data where list=:listNum;")
    suspend fun countByList(listNum: Int): Int

    /**
     * # [countByListAndDate]
     * 查询某天在某一组学习数量
     */
    @Query("select count(*) from learning_data where list=:listNum and learnDate=:learnDate;")
    suspend fun countByListAndDate(learnDate: String, listNum: Int): Int


    /**
     * # [findLatestByDate]
     * 查找指定日期最新的一条学习记录
     *
     * @param date 日期字符串
     */
    @Query("select * from learning_data where learnDate =:date order by id desc limit 1;")
    suspend fun findLatestByDate(date: String): LearningData?

    /**
     * # [countBy]
     * 根据条件统计[LearningData]数量
     */
    suspend fun countBy(where: String, args: Array<Any?>?): Int {
        // The where text is appended after "where" as it stands, so it must be a complete SQL
        // condition, and each ? in it is bound in order from args. For example, where = "list = ?
        // and reviewTimes = ?" with args = arrayOf(2, 0) counts the rows in list 2 whose
        // reviewTimes is 0.
        return rawQuery(SimpleSQLiteQuery("select count(*) from learning_data where $where", args))
    }

    /**
     * # [countByListAndReviewTimes]
     * 计算指定单词本中指定复习次数的单词数量
     * @param listNum 单词本编号
     * @param reviewTimes 复习次数
     * @return Int 单词数量
     */
    @Query(
        "SELECT COUNT(*) AS collect_count " +
                "FROM learning_data ld " +
                "JOIN word w ON ld.wordId = w.word_id " +
                "WHERE ld.list = :listNum AND ld.reviewTimes=:reviewtimes AND w.is_simple = :simple;"
    )
    suspend fun countByListAndReviewTimes(listNum: Int, reviewTimes: Int): Int


    /**
     * # [countBySimple]
     * 统计指定单词本中简单单词的数量
     * @param listNum 单词本编号
     * @return Int? 简单单词数量
     */
    @Query(
        "SELECT COUNT(*) AS collect_count " +
                "FROM learning_data ld " +
                "JOIN word w ON ld.wordId = w.word_id " +
                "WHERE ld.list = :listNum AND w.is_simple = :simple;"
    )
    suspend fun countBySimple(listNum: Int): Int?

    /**
     * # [countCollectedInList]
     * 统计指定单词本中被收藏单词的数量
     * @param listNum 单词本编号
     * @return Int 被收藏的单词数量
     */
    @Query(
        "SELECT COUNT(*) AS collect_count " +
                "FROM learning_data ld " +
                "JOIN word w ON ld.wordId = w.word_id " +
                "WHERE ld.list = :listNum AND w.is_collect = :collect;"
    )
    suspend fun countCollectedInList(listNum: Int): Int

    /**
     * # [countDistinctDays]
     * 统计所有不同的学习天数
     * @return Int 不同学习日期的数量
     */
    @Query("SELECT COUNT(DISTINCT learnDate) AS total_days FROM learning_data;")
    suspend fun countDistinctDays(): Int


    /**
     * # [findLatest]
     * 查找最新的一条学习记录
     * @return LearningData? 最新的学习记录，如果没有记录则返回 null
     */
    @Query("select * from learning_data order by id desc limit 1;")
    suspend fun findLatest(): LearningData?

    /**
     * # [selectLatestByList]
     * 查找指定单词本中最近学习的记录
     * @param listNum 单词本编号
     * @return LearningData? 学习记录，如果没有记录则返回 null
     */
    @Query("select * from learning_data where list=:listNum order by id desc limit 1;")
    suspend fun selectLatestByList(listNum: Int): LearningData?



    /**
     * # [selectsBy]
     * 查询检索单词结果
     * @param where 查询语句
     * @param args 附加参数
     * @return List<LearningData>[LearningData]集合
     */
    suspend fun selectsBy(where: String, args: Array<Any?>): List<LearningData> {
        // 去掉结尾的分号
        val preQ = if (where.endsWith(";")) where.dropLast(1) else where
        // A trailing semicolon is dropped before this statement adds its own. For example, "list =
        // ?;" becomes "select * from learning_data where list = ?;" rather than ending in two
        // semicolons.
        val sqlQuery = SimpleSQLiteQuery("select * from learning_data where $preQ;", args)
        return rawQueryForResult(sqlQuery)
    }

    /**
     * Room maps each result column to a LearningData field by name, so a query passed here must
     * select learning_data's columns.
     */
    @RawQuery
    suspend fun rawQueryForResult(query: SimpleSQLiteQuery): List<LearningData>

    suspend fun executeBy(_sql: String, _args: Array<out Any?>?): LearningData?

    /**
     * # [deleteByWordId]
     * 根据单词id删除一条[LearningData]数据
     */
    @Query("delete from learning_data where wordId =:wordId;")
    suspend fun deleteByWordId(wordId: String)

    /**
     * # [deleteAll]
     * 清空[LearningData]所有数据
     */
    @Query("delete from learning_data;")
    suspend fun deleteAll()

    /**
     * # [todayLearnedCount]
     * 获取今日已背诵单词数量
     */
    suspend fun todayLearnedCount(): Int {
        // learnDate is stored as text, so today's date is compared through its toString form,
        // which has to match the format the rows were written with.
        val todayKey = TodayDate.today()
        val count = selectByDate(todayKey.toString())
        // count(*) with no grouping gives exactly one row, but the return type is nullable, so a
        // null result is reported as 0.
        return count ?: 0
    }


    /**
     * # [selectByDate]
     * 获取指定日期的学习单词数量
     */
    @Query("select count(*) from learning_data where learnDate =:todayKey;")
    suspend fun selectByDate(todayKey: String): Int?

    /**
     * # [dangerWordIds]
     * 列出满足指定遗忘阈值的危险单词ID列表
     */
    suspend fun dangerWordIds(tbT: Int, tbH: Int): List<String> {
        // Loads every row and filters in memory. A word is kept when the largest of learnWrong and
        // reviewWrong1 to reviewWrong5 is at least tbT + 1 and below tbH. For example, with tbT =
        // 2 and tbH = 5, only maxima 3 and 4 qualify, so counts 1,0,4,0,0,0 (max 4) are kept.
        return selectAll().filter { data ->
            val maxTb = maxOf(data.learnWrong, data.reviewWrong1, data.reviewWrong2, data.reviewWrong3, data.reviewWrong4, data.reviewWrong5)
            (tbT + 1) <= maxTb && maxTb < tbH

        }.map { it.wordId }
    }
}
