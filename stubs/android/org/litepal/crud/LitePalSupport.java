/*
 * Stand-in for LitePal (the ORM is not served): a row of its class's table. save() inserts a new
 * row or updates the row this object was read from or saved as.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalAccess;

public class LitePalSupport {

    public transient long baseObjId;

    public boolean save() {
        try {
            SQLiteDatabase db = LitePalAccess.database(getClass());
            ContentValues values = LitePalAccess.values(this);
            String table = LitePalAccess.table(getClass());
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            baseObjId = db.insert(table, null, values);
            return baseObjId > 0;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    /** Saves this row: an update when it was read or saved before, else an insert. */
    public boolean saveOrUpdate() {
        // LitePal's saveOrUpdate takes conditions and updates the rows they match; here it is a
        // plain save().
        return save();
    }
}
