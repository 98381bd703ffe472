/*
 * Stand-in for LitePal (the ORM is not served): each LitePalSupport class is a table of one SQLite
 * database, with a column per instance field. Conditions are SQL with "?" arguments, as in LitePal.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    private static Context sContext;
    private static SQLiteDatabase sDatabase;
    private static final Set<String> sTables = new HashSet<>();

    /** Sets up the database of this application (once a process). */
    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext();
        sDatabase = null;
        sTables.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length == 0 ? null : conditions[0];
        String[] args = conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        return database(modelClass).delete(table(modelClass), where, args);
    }

    static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (sDatabase == null) {
            // The file name is fixed here, whereas LitePal takes the database name and version
            // from litepal.xml.
            sDatabase = sContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        String table = table(modelClass);
        if (sTables.add(table)) {
            // A table is made on first use of its class and never altered afterwards, so a field
            // added later gets no column; LitePal upgrades its mapped tables when the version in
            // litepal.xml rises.
            StringBuilder sql = new StringBuilder("create table if not exists " + table + " (id integer primary key autoincrement");
            for (Field f : columns(modelClass)) {
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            sDatabase.execSQL(sql.append(')').toString());
        }
        return sDatabase;
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class && !c.getName().startsWith("org.litepal"); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.getName().equalsIgnoreCase("id") || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "text";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == short.class) {
            return "integer";
        } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "real";
        }
        // Any other field type, such as Date or byte, gets no column and is skipped without
        // notice, though LitePal stores those too.
        return null;
    }

    static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : columns(model.getClass())) {
            Object v = f.get(model);
            if (v == null) {
                values.putNull(f.getName());
            } else if (v instanceof Boolean) {
                values.put(f.getName(), (Boolean) v ? 1 : 0);
            } else if (v instanceof Number && sqlType(f.getType()).equals("integer")) {
                values.put(f.getName(), ((Number) v).longValue());
            } else if (v instanceof Number) {
                values.put(f.getName(), ((Number) v).doubleValue());
            } else {
                values.put(f.getName(), v.toString());
            }
        }
        return values;
    }

    static void read(Cursor cursor, Object model) throws IllegalAccessException {
        for (Field f : columns(model.getClass())) {
            int i = cursor.getColumnIndex(f.getName());
            if (i < 0 || cursor.isNull(i)) {
                continue;
            }
            Class<?> t = f.getType();
            if (t == String.class) {
                f.set(model, cursor.getString(i));
            } else if (t == int.class || t == Integer.class) {
                f.set(model, cursor.getInt(i));
            } else if (t == long.class || t == Long.class) {
                f.set(model, cursor.getLong(i));
            } else if (t == short.class) {
                f.set(model, cursor.getShort(i));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(model, cursor.getInt(i) != 0);
            } else if (t == double.class || t == Double.class) {
                f.set(model, cursor.getDouble(i));
            } else {
                f.set(model, cursor.getFloat(i));
            }
        }
    }
}
