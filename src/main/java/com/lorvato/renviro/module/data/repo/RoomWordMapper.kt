/*
 * Converts a Room word row into WordData, turning integer flags into booleans and copying the
 * other columns unchanged.
 */
package com.lorvato.renviro.module.data.repo

import com.quasalor.db.cmmon.table.RoomWordTable
import com.lorvato.renviro.data.bean.WordData

object RoomWordMapper {
    /**
     * Flags become true only when exactly 1; isWord comes from the caller.
     */
    @JvmStatic
    fun toWordData(table: RoomWordTable, isWord: Boolean): WordData {
        with(table) {
            // Arguments are passed by position, so reordering them here or in WordData's
            // constructor silently swaps values of matching types.
            return WordData(
                isWord,
                isLearned == 1,
                isSimple == 1,
                isCollect == 1,
                wordId,
                word,
                soundMark,
                fullMeaning,
                keyMeaning,
                classification1,
                classification2,
                etymology,
                etymologyTrans,
                rootVariant,
            )
        }
    }
}
