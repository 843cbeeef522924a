/*
 * Room DAO of read-only queries over the word table, which callers walk as a hierarchy:
 * classification_1, then classification_2, then etymology, then rootvariant. Every query except
 * the translation lookup skips rows whose is_simple is nonzero. Each distinct-value query feeds
 * the next level, since the values it returns become that level's parameters. The word-list
 * queries return full RoomWordTable rows at any depth, and some variants further filter on
 * is_collect or is_learned.
 */
package com.quasalor.db.book.dao

import androidx.room.Dao
import androidx.room.Query
import com.quasalor.db.cmmon.table.RoomWordTable

@Dao
interface WordDao2 {
    /**
     * group by makes each classification_1 appear once; SQLite takes id from an arbitrary row in
     * the group, so the order follows one row per group.
     */
    @Query("SELECT classification_1 FROM word where is_simple = 0 group by classification_1 order by id;")
    suspend fun getClassification1s(): List<String>

    /**
     * Second level: distinct classification_2 values under one classification_1; an unknown
     * classification1 gives an empty list.
     */
    @Query("SELECT classification_2 FROM word where classification_1 = :classification1 and is_simple = 0 group by classification_2 order by id;")
    suspend fun getClassification2s(classification1: String): List<String>

    /**
     * Third level: distinct etymologies under one classification_1/classification_2 pair, grouped
     * the same way.
     */
    @Query("SELECT etymology FROM word where classification_1 = :classification1 and classification_2 = :classification2 and is_simple = 0 group by etymology order by id;")
    suspend fun getEtymologies(classification1: String, classification2: String): List<String>

    /**
     * Unlike the others, this lookup ignores is_simple and returns one row's translation, or null
     * if no row has that etymology.
     */
    @Query("SELECT etymology_trans FROM word where etymology = :etymology limit 1;")
    suspend fun getEtymologyTranslation(etymology: String): String?

    @Query("SELECT rootvariant FROM word where classification_1 = :classification1 and classification_2 = :classification2 and etymology = :etymology and is_simple = 0 group by rootvariant order by id;")
    suspend fun getRootvariantsByEtymology(classification1: String, classification2: String, etymology: String): List<String>

    /**
     * Same rootvariant listing as the fourth level, narrowed further by an is_collect match.
     */
    @Query("SELECT rootvariant FROM word where classification_1 = :classification1 and classification_2 = :classification2 and etymology = :etymology and is_collect = :isCollect and is_simple = 0 group by rootvariant order by id;")
    suspend fun getRootvariants(classification1: String, classification2: String, etymology: String): List<String>

    /**
     * Etymology listing for one classification pair, limited to rows whose is_collect matches.
     */
    @Query("SELECT etymology FROM word where classification_1 = :classification1 and classification_2 = :classification2 and is_collect = :isCollect and is_simple = 0 group by etymology order by id;")
    suspend fun getCollectedEtymologies(classification1: String, classification2: String): List<String>

    /**
     * The deepest filter: every column of the hierarchy is fixed, plus is_collect, returning full
     * word rows.
     */
    @Query("select * from word where is_simple = 0 and classification_1 = :c1 and classification_2 = :c2 and etymology = :etymology and rootvariant = :rootvariant and is_collect = :isCollect;")
    suspend fun getWordsByEtymologyAndRootvariant(c1: String, c2: String, etymology: String, rootvariant: String): List<RoomWordTable>

    /**
     * All words under one rootvariant, with no collect or learned filter.
     */
    @Query("select * from word where is_simple = 0 and classification_1 = :c1 and classification_2 = :c2 and etymology = :etymology and rootvariant = :rootvariant;")
    suspend fun getWordsByRootvariant(c1: String, c2: String, etymology: String, rootvariant: String): List<RoomWordTable>

    /**
     * Collected words across an entire classification pair, with no etymology or rootvariant
     * filter.
     */
    @Query("select * from word where is_simple = 0 and classification_1 = :c1 and classification_2 = :c2 and is_collect = :isCollect;")
    suspend fun getCollectedWords(c1: String, c2: String): List<RoomWordTable>

    /**
     * All words under one etymology, covering every rootvariant beneath it.
     */
    @Query("select * from word where is_simple = 0 and classification_1 = :c1 and classification_2 = :c2 and etymology = :etymology;")
    suspend fun getWordsByEtymology(c1: String, c2: String, etymology: String): List<RoomWordTable>

    /**
     * Every non-simple word in a classification pair; this is the widest word-list query here.
     */
    @Query("select * from word where is_simple = 0 and classification_1 = :c1 and classification_2 = :c2;")
    suspend fun getWordsByClassification(c1: String, c2: String): List<RoomWordTable>

    /**
     * isLearned is compared directly with is_learned, so passing 1 lists the etymologies that have
     * rows with is_learned = 1.
     */
    @Query("SELECT etymology FROM word where classification_1 = :classification1 and classification_2 = :classification2 and is_learned = :isLearned and is_simple = 0 group by etymology order by id;")
    suspend fun getLearnedEtymologies(isLearned: Int, classification1: String, classification2: String): List<String>

    /**
     * Words in a classification pair whose is_learned equals the given value; isLearned is the
     * first argument here, not the last.
     */
    @Query("select * from word where is_simple = 0 and classification_1 = :c1 and classification_2 = :c2 and is_learned = :isLearned;")
    suspend fun getWordsByLearned(isLearned: Int, c1: String, c2: String): List<RoomWordTable>

    /**
     * Learned-state filter at full depth; note that isLearned is the last argument in this
     * signature.
     */
    @Query("select * from word where is_simple = 0 and classification_1 = :c1 and classification_2 = :c2 and etymology = :etymology and rootvariant = :rootvariant and is_learned = :isLearned;")
    suspend fun getLearnedWords(c1: String, c2: String, etymology: String, rootvariant: String, isLearned: Int): List<RoomWordTable>

    /**
     * Distinct rootvariants under one etymology, keeping only rows with the given is_learned
     * value.
     */
    @Query("SELECT rootvariant FROM word where classification_1 = :classification1 and classification_2 = :classification2 and etymology = :etymology and is_learned = :isLearned and is_simple = 0 group by rootvariant order by id;")
    suspend fun getLearnedRootvariants(classification1: String, classification2: String, etymology: String, isLearned: Int): List<String>
}
