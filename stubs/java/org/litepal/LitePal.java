// Stand-in for LitePal's org.litepal.LitePal (LitePal, an ORM, is not served): the static entry points the app
// calls, over the framework's SQLite. The database is AppDataBase.db under the context that initialize hands
// in (the name the app's migration of an old install reads); it is opened on first use, and each table is
// created from its class's fields when it is first used (crud.TableMapping).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.TableMapping;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class LitePal {
    static final String DATABASE_NAME = "AppDataBase.db";
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        LitePalApplication.sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The open database, opened again after a caller closed it or after initialize handed in another context. */
    public static synchronized SQLiteDatabase getDatabase() {
        File file = LitePalApplication.getContext().getDatabasePath(DATABASE_NAME);
        if (database == null || !database.isOpen() || !file.getPath().equals(database.getPath())) {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        return database;
    }

    public static FluentQuery select(String... columns) {
        return new FluentQuery().select(columns);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return new FluentQuery().where("id = ?", String.valueOf(id)).findFirst(modelClass);
    }

    /** Every row, or the rows with these ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return new FluentQuery().order("id").find(modelClass);
        }
        StringBuilder in = new StringBuilder();
        for (long id : ids) {
            in.append(in.length() == 0 ? "" : ",").append(id);
        }
        return new FluentQuery().where("id in (" + in + ")").order("id").find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().order("id").findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return new FluentQuery().findLast(modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        return deleteAll(modelClass, "id = ?", String.valueOf(id));
    }

    /** Deletes the rows the conditions match, every row without conditions. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        TableMapping mapping = TableMapping.of(modelClass);
        SQLiteDatabase db = getDatabase();
        mapping.ensureTable(db);
        if (conditions == null || conditions.length == 0) {
            return db.delete(mapping.table, null, null);
        }
        return db.delete(mapping.table, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return updateAll(modelClass, values, "id = ?", String.valueOf(id));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        TableMapping mapping = TableMapping.of(modelClass);
        SQLiteDatabase db = getDatabase();
        mapping.ensureTable(db);
        if (conditions == null || conditions.length == 0) {
            return db.update(mapping.table, values, null, null);
        }
        return db.update(mapping.table, values, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return new FluentQuery().where(conditions).count(modelClass) > 0;
    }
}
