// Stand-in for DBFlow 3's QueryTransaction: runs a query and hands its CursorResult to the
// callback (which closes it, e.g. with toListClose); with no callback the cursor is closed.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.sql.language.CursorResult;
import com.raizlabs.android.dbflow.sql.language.From;

public class QueryTransaction<T> {
    private final From<T> query;
    private final QueryResultCallback<T> callback;

    public QueryTransaction(From<T> query, QueryResultCallback<T> callback) {
        this.query = query;
        this.callback = callback;
    }

    public void execute() {
        CursorResult<T> result = query.queryResults();
        if (callback != null) {
            callback.onQueryResult(this, result);
        } else {
            result.close();
        }
    }

    public interface QueryResultCallback<T> {
        void onQueryResult(QueryTransaction transaction, CursorResult<T> tResult);
    }
}
