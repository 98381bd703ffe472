/*
 * Stand-in for LitePal (the ORM is not served): a query by SQL conditions with "?" arguments.
 */
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private final String mWhere;
    private final String[] mArgs;

    FluentQuery(String[] conditions) {
        mWhere = conditions.length == 0 ? null : conditions[0];
        mArgs = conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        List<T> result = new ArrayList<>();
        // Rows always come sorted by id here, while LitePal adds an ORDER BY only when order() was
        // called.
        try (Cursor cursor = LitePal.database(modelClass).query(LitePal.table(modelClass), null, mWhere, mArgs, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                LitePal.read(cursor, model);
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                }
                result.add(model);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
