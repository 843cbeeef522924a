package com.lorvato.renviro.module.data.repo

import com.quasalor.db.cmmon.table.RoomWordTable
import com.lorvato.renviro.data.bean.WordData

/**
 * Flags become true only when exactly 1; isDanger comes from the caller.
 */
fun RoomWordTable.toWordData(isDanger: Boolean): WordData {
    with(this) {
        // Arguments are positional, so their order must match WordData's constructor.
        return WordData(
            isDanger,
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
