// Stand-in for LitePal's org.litepal.FluentQuery (LitePal is not served): a query built by select, where,
// order, limit and offset, run over the table of the class handed to find, findFirst, findLast or count.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.TableMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    String[] columns;
    String where;
    String[] whereArgs;
    String orderBy;
    String limit;
    String offset;

    /** Only these columns (and the id) are read into the objects. */
    public FluentQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    /** The first element is the condition, with ? for each of the values that follow. */
    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public FluentQuery offset(int value) {
        offset = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        TableMapping mapping = TableMapping.of(modelClass);
        SQLiteDatabase db = LitePal.getDatabase();
        mapping.ensureTable(db);
        String[] selected = null;
        if (columns != null && columns.length > 0) {
            List<String> list = new ArrayList<>(Arrays.asList(columns));
            list.add("id");
            selected = list.toArray(new String[0]);
        }
        String limitClause = limit;
        if (offset != null) {
            // SQLite takes an offset only with a limit; -1 is no limit.
            limitClause = offset + "," + (limit == null ? "-1" : limit);
        }
        try (Cursor cursor = db.query(mapping.table, selected, where, whereArgs, null, null, orderBy, limitClause)) {
            return mapping.read(cursor);
        }
    }

    public <T> T findFirst(Class<T> modelClass) {
        String limitBefore = limit;
        limit = "1";
        try {
            List<T> list = find(modelClass);
            return list.isEmpty() ? null : list.get(0);
        } finally {
            limit = limitBefore;
        }
    }

    public <T> T findLast(Class<T> modelClass) {
        List<T> list;
        if (orderBy == null && limit == null && offset == null) {
            orderBy = "id desc";
            limit = "1";
            try {
                list = find(modelClass);
            } finally {
                orderBy = null;
                limit = null;
            }
            return list.isEmpty() ? null : list.get(0);
        }
        list = find(modelClass);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public int count(Class<?> modelClass) {
        TableMapping mapping = TableMapping.of(modelClass);
        SQLiteDatabase db = LitePal.getDatabase();
        mapping.ensureTable(db);
        String sql = "select count(*) from " + mapping.table + (where == null ? "" : " where " + where);
        try (Cursor cursor = db.rawQuery(sql, whereArgs)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
