// Stand-in for DBFlow 3's DatabaseWrapper: an open SQLiteDatabase.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.List;

/**
 * DBFlow 3 makes this an interface whose rawQuery takes String[] arguments; here rawQuery binds a
 * typed list.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    /**
     * Runs a query whose ? parameters are bound with their own types (not all as strings).
     */
    public Cursor rawQuery(String query, final List<Object> args) {
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqLiteQuery) {
                for (int i = 0; i < args.size(); i++) {
                    DatabaseStatement.bind(sqLiteQuery, i + 1, args.get(i));
                }
                return new SQLiteCursor(driver, editTable, sqLiteQuery);
            }
        }, query, null, null);
    }
}
