// Stand-in for DBFlow 3's asynchronous query (from Where.async()): execute() queues the query on
// the main thread's Handler; when that task runs, the query is made and the callback receives the
// result there. Nothing runs inline, and under Robolectric idling the main looper delivers it.
package com.raizlabs.android.dbflow.sql.language;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

public class AsyncQuery<T> {
    private final From<T> query;
    private QueryTransaction.QueryResultCallback<T> callback;

    AsyncQuery(From<T> query) {
        this.query = query;
    }

    public AsyncQuery<T> queryResultCallback(QueryTransaction.QueryResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public void execute() {
        final QueryTransaction<T> transaction = new QueryTransaction<>(query, callback);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                transaction.execute();
            }
        });
    }
}
