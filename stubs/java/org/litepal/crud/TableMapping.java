// Part of the LitePal stand-in (LitePal is not served): maps a LitePalSupport subclass to its table over the
// framework's SQLite. The table is named after the class and each field is a column of the same name, both in
// lower case; a field named id (or _id) holds the row id. Booleans are stored as 0/1 and dates as milliseconds.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public final class TableMapping {
    private static final Map<Class<?>, TableMapping> MAPPINGS = new HashMap<>();
    private static final Map<SQLiteDatabase, Set<String>> CREATED = new WeakHashMap<>();

    public final String table;
    final Class<?> type;
    final Field idField;
    final List<Field> columns = new ArrayList<>();

    private TableMapping(Class<?> type) {
        this.type = type;
        this.table = type.getSimpleName().toLowerCase(Locale.ROOT);
        Field id = null;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) {
                    continue;
                }
                Column column = f.getAnnotation(Column.class);
                if (column != null && column.ignore()) {
                    continue;
                }
                f.setAccessible(true);
                String name = column(f);
                if (name.equals("id") || name.equals("_id")) {
                    id = f;
                } else {
                    columns.add(f);
                }
            }
        }
        idField = id;
    }

    public static synchronized TableMapping of(Class<?> type) {
        TableMapping mapping = MAPPINGS.get(type);
        if (mapping == null) {
            mapping = new TableMapping(type);
            MAPPINGS.put(type, mapping);
        }
        return mapping;
    }

    static String column(Field f) {
        return f.getName().toLowerCase(Locale.ROOT);
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "text";
        }
        if (t == byte[].class) {
            return "blob";
        }
        return null;
    }

    /** Creates the table on first use in this database, and adds the columns an older table lacks. */
    public void ensureTable(SQLiteDatabase db) {
        synchronized (CREATED) {
            Set<String> done = CREATED.get(db);
            if (done == null) {
                done = new HashSet<>();
                CREATED.put(db, done);
            }
            if (done.contains(table)) {
                return;
            }
            StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                    .append(" (id integer primary key autoincrement");
            for (Field f : columns) {
                sql.append(", ").append(column(f)).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("pragma table_info(" + table + ")", null)) {
                while (c.moveToNext()) {
                    existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
                }
            }
            for (Field f : columns) {
                if (!existing.contains(column(f))) {
                    db.execSQL("alter table " + table + " add column " + column(f) + " " + sqlType(f.getType()));
                }
            }
            done.add(table);
        }
    }

    /**
     * The object's column values; with skipDefaults, a field that holds the same value as a newly made
     * object of its class is left out, as LitePal's update does.
     */
    ContentValues values(Object o, boolean skipDefaults) {
        Object blank = skipDefaults ? newInstance() : null;
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns) {
                Object v = f.get(o);
                if (skipDefaults && Objects.equals(v, blank != null ? f.get(blank) : defaultOf(f.getType()))) {
                    continue;
                }
                put(values, column(f), v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static Object defaultOf(Class<?> t) {
        if (t == boolean.class) return false;
        if (t == char.class) return '\0';
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == long.class) return 0L;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        if (t == int.class) return 0;
        return null;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof Boolean) values.put(key, ((Boolean) v) ? 1 : 0);
        else if (v instanceof Date) values.put(key, ((Date) v).getTime());
        else if (v instanceof Integer) values.put(key, (Integer) v);
        else if (v instanceof Long) values.put(key, (Long) v);
        else if (v instanceof Short) values.put(key, (Short) v);
        else if (v instanceof Byte) values.put(key, (Byte) v);
        else if (v instanceof Float) values.put(key, (Float) v);
        else if (v instanceof Double) values.put(key, (Double) v);
        else if (v instanceof byte[]) values.put(key, (byte[]) v);
        else values.put(key, v.toString());
    }

    @SuppressWarnings("unchecked")
    <T> T newInstance() {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (T) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Sets the row id on the object: its saved state, and its id field where it has one. */
    void setId(Object o, long id) {
        ((LitePalSupport) o).baseObjId = id;
        if (idField == null) return;
        try {
            Class<?> t = idField.getType();
            if (t == int.class || t == Integer.class) idField.set(o, (int) id);
            else if (t == long.class || t == Long.class) idField.set(o, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the rows of a query into new objects; columns that the query did not select keep their defaults. */
    public <T> List<T> read(Cursor cursor) {
        if (cursor.getColumnCount() == 0) return Collections.emptyList();
        Map<String, Integer> index = new HashMap<>();
        String[] names = cursor.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            index.put(names[i].toLowerCase(Locale.ROOT), i);
        }
        List<T> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T o = newInstance();
                if (o == null) throw new IllegalStateException(type.getName() + " has no constructor without arguments");
                Integer id = index.get("id");
                if (id != null && !cursor.isNull(id)) setId(o, cursor.getLong(id));
                for (Field f : columns) {
                    Integer i = index.get(column(f));
                    if (i != null) f.set(o, get(cursor, i, f.getType()));
                }
                rows.add(o);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static Object get(Cursor c, int i, Class<?> t) {
        boolean isNull = c.isNull(i);
        if (t == int.class) return isNull ? 0 : c.getInt(i);
        if (t == long.class) return isNull ? 0L : c.getLong(i);
        if (t == short.class) return isNull ? (short) 0 : c.getShort(i);
        if (t == byte.class) return isNull ? (byte) 0 : (byte) c.getInt(i);
        if (t == boolean.class) return !isNull && c.getInt(i) != 0;
        if (t == float.class) return isNull ? 0f : c.getFloat(i);
        if (t == double.class) return isNull ? 0d : c.getDouble(i);
        if (t == char.class) return isNull || c.getString(i).isEmpty() ? '\0' : c.getString(i).charAt(0);
        if (isNull) return null;
        if (t == Integer.class) return c.getInt(i);
        if (t == Long.class) return c.getLong(i);
        if (t == Short.class) return c.getShort(i);
        if (t == Byte.class) return (byte) c.getInt(i);
        if (t == Boolean.class) return c.getInt(i) != 0;
        if (t == Float.class) return c.getFloat(i);
        if (t == Double.class) return c.getDouble(i);
        if (t == Character.class) return c.getString(i).isEmpty() ? null : c.getString(i).charAt(0);
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == byte[].class) return c.getBlob(i);
        return c.getString(i);
    }
}
