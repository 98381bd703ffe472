/*
 * Stand-in for LitePal (the ORM is not served): lets the crud package reach the table helpers.
 */
package org.litepal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class LitePalAccess {

    public static SQLiteDatabase database(Class<?> modelClass) {
        return LitePal.database(modelClass);
    }

    public static String table(Class<?> modelClass) {
        return LitePal.table(modelClass);
    }

    public static ContentValues values(Object model) throws IllegalAccessException {
        return LitePal.values(model);
    }
}
