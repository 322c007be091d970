// Stand-in for DBFlow 3's ModelAdapter: the generated $Adapter of a table supplies its SQL, its
// bindings and its cursor loading; this base does the writes with bound parameters.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ModelAdapter<TModel> {
    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    public abstract String getTableName();

    public abstract void updateAutoIncrement(TModel model, Number id);

    public abstract Number getAutoIncrementingId(TModel model);

    public abstract String getAutoIncrementingColumnName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, TModel model);

    public abstract void bindToContentValues(ContentValues values, TModel model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, TModel model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, TModel model);

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(TModel model);

    public abstract TModel newInstance();

    public abstract BaseProperty getProperty(String name);

    public boolean exists(TModel model) {
        return exists(model, databaseDefinition.getWritableDatabase());
    }

    /**
     * Updates the row when it exists, inserts it otherwise. It writes this row only: an adapter's
     * own insert and update, which may cascade to children, are not called from here.
     */
    public void save(TModel model) {
        // This stub sends no model-change notification after any write, unlike DBFlow, which
        // notifies registered observers.
        if (exists(model)) {
            // When the update changes no row, DBFlow falls back to an insert; this stub does not.
            updateRow(model);
        } else {
            insertRow(model);
        }
    }

    public void insert(TModel model) {
        insertRow(model);
    }

    public void update(TModel model) {
        updateRow(model);
    }

    /**
     * Inserts without the auto-increment column, then copies the new row id into the model.
     */
    private void insertRow(TModel model) {
        DatabaseStatement statement = databaseDefinition.getWritableDatabase().compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1) {
                updateAutoIncrement(model, id);
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Writes every column of the row matched by the primary condition.
     */
    private void updateRow(TModel model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<Object> args = new ArrayList<>();
        // This is a plain UPDATE with no conflict clause, whereas DBFlow 3 updates with the
        // table's update conflict action.
        StringBuilder query = new StringBuilder("UPDATE ").append(getTableName()).append(" SET ");
        boolean first = true;
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            query.append(first ? "" : ",").append(entry.getKey()).append("=?");
            args.add(entry.getValue());
            first = false;
        }
        query.append(" WHERE ");
        getPrimaryConditionClause(model).appendConditionToQuery(query, args);
        execute(query.toString(), args);
    }

    public void delete(TModel model) {
        List<Object> args = new ArrayList<>();
        StringBuilder query = new StringBuilder("DELETE FROM ").append(getTableName()).append(" WHERE ");
        getPrimaryConditionClause(model).appendConditionToQuery(query, args);
        execute(query.toString(), args);
    }

    private void execute(String query, List<Object> args) {
        DatabaseStatement statement = databaseDefinition.getWritableDatabase().compileStatement(query);
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindValue(i + 1, args.get(i));
            }
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
