package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.Arrays;

/**
 * Stand-in for LitePal's model base class (org.litepal, not served): see org.litepal.LitePal.
 */
public class LitePalSupport {

    /**
     * Updates the rows matching conditions (a where clause, then its arguments) with this
     * model's fields, or inserts the model as a new row when none match or no condition is given.
     */
    public boolean saveOrUpdate(String... conditions) {
        SQLiteDatabase database = LitePal.database(getClass());
        String table = LitePal.table(getClass());
        ContentValues values = LitePal.values(this);
        if (conditions.length > 0
                && database.update(table, values, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length)) > 0) {
            return true;
        }
        return database.insert(table, null, values) != -1;
    }
}
