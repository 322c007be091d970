// Stand-in for DBFlow 3's CursorResult: the cursor of a query, turned into models by the table's
// adapter.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class CursorResult<T> {
    private final ModelAdapter<T> adapter;
    private final Cursor cursor;

    CursorResult(ModelAdapter<T> adapter, Cursor cursor) {
        this.adapter = adapter;
        this.cursor = cursor;
    }

    /**
     * Loads every row, then closes the cursor.
     */
    public List<T> toListClose() {
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            close();
        }
        return list;
    }

    public void close() {
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }
}
