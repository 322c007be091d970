// Stand-in for DBFlow 3's From and Where: the table of a Select, its AND-ed conditions, and the
// ways to run it (list, single row, count, or asynchronously with a callback).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class From<T> {
    private final String projection;
    private final Class<T> table;
    private final ConditionGroup conditions = ConditionGroup.clause();

    From(String projection, Class<T> table) {
        this.projection = projection;
        this.table = table;
    }

    public From<T> where(SQLCondition... conditions) {
        for (SQLCondition condition : conditions) {
            this.conditions.and(condition);
        }
        return this;
    }

    public From<T> and(SQLCondition condition) {
        conditions.and(condition);
        return this;
    }

    public List<T> queryList() {
        return queryResults(null).toListClose();
    }

    /**
     * The first matching row, or null.
     */
    public T querySingle() {
        List<T> list = queryResults(" LIMIT 1").toListClose();
        return list.isEmpty() ? null : list.get(0);
    }

    public CursorResult<T> queryResults() {
        return queryResults(null);
    }

    private CursorResult<T> queryResults(String suffix) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<Object> args = new ArrayList<>();
        String sql = buildQuery(projection, args) + (suffix != null ? suffix : "");
        return new CursorResult<>(adapter, adapter.getDatabaseDefinition().getWritableDatabase().rawQuery(sql, args));
    }

    /**
     * Counts the matching rows, whatever the projection.
     */
    public long count() {
        return count(FlowManager.getDatabaseForTable(table).getWritableDatabase());
    }

    public long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        DatabaseStatement statement = wrapper.compileStatement(buildQuery("COUNT(*)", args));
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindValue(i + 1, args.get(i));
            }
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    /**
     * The stub's AsyncQuery runs the query itself on the main thread, whereas DBFlow runs it on
     * its background transaction queue.
     */
    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }

    /**
     * Values are collected in args and bound as ? parameters, whereas DBFlow 3 writes them into
     * the SQL text as literals and runs the query without arguments.
     */
    private String buildQuery(String select, List<Object> args) {
        StringBuilder query = new StringBuilder("SELECT ").append(select)
                .append(" FROM ").append(FlowManager.getTableName(table));
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        return query.toString();
    }
}
