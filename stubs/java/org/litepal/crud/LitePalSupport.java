// Stand-in for LitePal's org.litepal.crud.LitePalSupport (LitePal is not served): the base class of the
// tables. Each object is a row of the table named after its class (TableMapping); only the members the app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.Arrays;

public class LitePalSupport {
    /** The row id once the object is saved or read from its table, 0 before. */
    transient long baseObjId;

    /** Inserts the object as a new row, or writes all its fields to its row once it is saved. */
    public boolean save() {
        TableMapping mapping = TableMapping.of(getClass());
        SQLiteDatabase db = LitePal.getDatabase();
        mapping.ensureTable(db);
        ContentValues values = mapping.values(this, false);
        if (baseObjId > 0) {
            return db.update(mapping.table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(mapping.table, "id", values);
        if (id == -1) {
            return false;
        }
        mapping.setId(this, id);
        return true;
    }

    /** Deletes the object's row; an object that was never saved deletes nothing. */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int count = LitePal.delete(getClass(), baseObjId);
        baseObjId = 0;
        return count;
    }

    /** Writes the fields that differ from a new object's to the row with this id. */
    public int update(long id) {
        return updateWhere("id = ?", new String[]{String.valueOf(id)});
    }

    /** Writes the fields that differ from a new object's to every row the conditions match (all rows without). */
    public int updateAll(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return updateWhere(null, null);
        }
        return updateWhere(conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    private int updateWhere(String where, String[] args) {
        TableMapping mapping = TableMapping.of(getClass());
        ContentValues values = mapping.values(this, true);
        if (values.size() == 0) {
            return 0;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        mapping.ensureTable(db);
        return db.update(mapping.table, values, where, args);
    }

    /** Forgets the row, so that the next save inserts a new one. */
    public void clearSavedState() {
        baseObjId = 0;
    }
}
