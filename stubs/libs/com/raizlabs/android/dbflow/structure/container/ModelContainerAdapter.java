// Stand-in for DBFlow 3's ModelContainerAdapter: the generated $Container of a table, mapping its
// columns to and from a ModelContainer; columnMap holds each column's Java type.
package com.raizlabs.android.dbflow.structure.container;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * DBFlow's ModelContainerAdapter also saves, inserts, updates and deletes containers; this stub
 * has none of those methods.
 */
public abstract class ModelContainerAdapter<TModel> {
    protected final Map<String, Class<?>> columnMap = new HashMap<>();

    /**
     * The definition registers this adapter; no link back to it is kept.
     */
    public ModelContainerAdapter(DatabaseDefinition databaseDefinition) {
    }

    public Class<?> getClassForColumn(String columnName) {
        return columnMap.get(columnName);
    }

    public abstract Class<TModel> getModelClass();

    public abstract String getTableName();

    public abstract void bindToInsertValues(ContentValues values, ModelContainer<TModel, ?> modelContainer);

    public abstract void bindToContentValues(ContentValues values, ModelContainer<TModel, ?> modelContainer);

    public abstract void bindToInsertStatement(DatabaseStatement statement, ModelContainer<TModel, ?> modelContainer, int start);

    public abstract void bindToStatement(DatabaseStatement statement, ModelContainer<TModel, ?> modelContainer);

    public abstract boolean exists(ModelContainer<TModel, ?> modelContainer, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(ModelContainer<TModel, ?> modelContainer);

    public abstract TModel toModel(ModelContainer<TModel, ?> modelContainer);

    public abstract void loadFromCursor(Cursor cursor, ModelContainer<TModel, ?> modelContainer);

    public abstract ForeignKeyContainer<TModel> toForeignKeyContainer(TModel model);
}
