/*
 * Converts CacheRequest objects to and from table rows: the bind methods fill ContentValues or
 * prepared statements, loadFromCursor fills a model from a query row, and exists and
 * getPrimaryConditionClause find a row by id. The insert forms leave id out so SQLite assigns it,
 * and updateAutoIncrement writes the new key back into the model; the full forms bind id first.
 * The type goes through the CacheRequestTypeConverter fetched from the holder in both directions.
 */
package co.taltevio.tvm.models;

import android.content.ContentValues;
import android.database.Cursor;

import co.taltevio.tvm.database.converters.CacheRequestTypeConverter;
import co.taltevio.tvm.enums.CacheRequestType;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * DBFlow adapter mapping CacheRequest to the `CacheRequest` table with columns id, type, urlId and
 * request, in that order. The type is stored as CacheRequestTypeConverter's key.
 */
public final class CacheRequest$Adapter extends ModelAdapter<CacheRequest> {
    private final CacheRequestTypeConverter cacheRequestTypeConverter;

    public CacheRequest$Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The converter for CacheRequestType must already be registered in the holder when this
        // adapter is built, because every bind and load uses it.
        cacheRequestTypeConverter = (CacheRequestTypeConverter)holder.getTypeConverterForClass(CacheRequestType.class);
    }

    @Override
    public final Class<CacheRequest> getModelClass() {
        return CacheRequest.class;
    }

    @Override
    public final String getTableName() {
        return "`CacheRequest`";
    }

    @Override
    public final void updateAutoIncrement(CacheRequest model, Number id) {
        // Receives the row ID SQLite assigned on insert; longValue accepts any Number type.
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(CacheRequest model) {
        // The long id is boxed; 0 means the model has not been inserted.
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return CacheRequest$Table.getAllColumnProperties();
    }

    /**
     * Binds every column except id, so SQLite assigns the auto-increment key.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, CacheRequest model) {
        // The converter chooses the stored string; when it returns null the column is written as
        // NULL.
        String reftypeContainerId = cacheRequestTypeConverter.getDBValue(model.getType());
        if (reftypeContainerId != null) {
            values.put(CacheRequest$Table.type.getCursorKey(), reftypeContainerId);
        } else {
            values.putNull(CacheRequest$Table.type.getCursorKey());
        }
        if (model.getUrlId() != null) {
            values.put(CacheRequest$Table.urlId.getCursorKey(), model.getUrlId());
        } else {
            values.putNull(CacheRequest$Table.urlId.getCursorKey());
        }
        if (model.getRequest() != null) {
            values.put(CacheRequest$Table.request.getCursorKey(), model.getRequest());
        } else {
            values.putNull(CacheRequest$Table.request.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, CacheRequest model) {
        // Adds id ahead of the insert columns, for writes where the key is already known.
        values.put(CacheRequest$Table.id.getCursorKey(), model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CacheRequest model, int start) {
        String reftypeContainerId = cacheRequestTypeConverter.getDBValue(model.getType());
        if (reftypeContainerId != null) {
            // Positions are offsets from start: with start 0 these fill the three placeholders of
            // the insert query; with start 1, as bindToStatement passes, they follow id at 1.
            statement.bindString(start + 1, reftypeContainerId);
        } else {
            statement.bindNull(start + 1);
        }
        if (model.getUrlId() != null) {
            statement.bindString(start + 2, model.getUrlId());
        } else {
            statement.bindNull(start + 2);
        }
        if (model.getRequest() != null) {
            statement.bindString(start + 3, model.getRequest());
        } else {
            statement.bindNull(start + 3);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, CacheRequest model) {
        // Position 1 holds id, matching the column order of getCompiledStatementQuery.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getInsertStatementQuery() {
        // No id column, so SQLite picks the key; used with start 0 in bindToInsertStatement.
        return "INSERT INTO `CacheRequest`(`type`,`urlId`,`request`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes id and takes four placeholders, filled by bindToStatement.
        return "INSERT INTO `CacheRequest`(`id`,`type`,`urlId`,`request`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT keeps SQLite from reusing the IDs of deleted rows; the other columns are
        // unconstrained TEXT, so NULLs and duplicate rows are allowed.
        return "CREATE TABLE IF NOT EXISTS `CacheRequest`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`type` TEXT,`urlId` TEXT,`request` TEXT);";
    }

    /**
     * Absent or NULL columns reset id to 0 and the others to null. A stored type that is not a
     * known key reads back as null.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, CacheRequest model) {
        // getColumnIndex returns -1 when the query did not select this column, which is handled
        // like NULL.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.setId(cursor.getLong(index_id));
        } else {
            model.setId(0);
        }
        int index_type = cursor.getColumnIndex("type");
        if (index_type != -1 && !cursor.isNull(index_type)) {
            // The stored string is turned back into a CacheRequestType by the same converter that
            // wrote it.
            model.setType(cacheRequestTypeConverter.getModelValue(cursor.getString(index_type)));
        } else {
            model.setType(null);
        }
        int index_urlId = cursor.getColumnIndex("urlId");
        if (index_urlId != -1 && !cursor.isNull(index_urlId)) {
            model.setUrlId(cursor.getString(index_urlId));
        } else {
            model.setUrlId(null);
        }
        int index_request = cursor.getColumnIndex("request");
        if (index_request != -1 && !cursor.isNull(index_request)) {
            model.setRequest(cursor.getString(index_request));
        } else {
            model.setRequest(null);
        }
    }

    /**
     * An id of 0 or less means the row was never saved, so no query is run.
     */
    @Override
    public final boolean exists(CacheRequest model, DatabaseWrapper wrapper) {
        // Otherwise rows matching the id are counted, and any count above 0 means the row exists.
        return model.getId() > 0 && new Select(Method.count()).from(CacheRequest.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(CacheRequest model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Only id identifies a row, so two requests with the same type, urlId and body are stored
        // as separate rows.
        clause.and(CacheRequest$Table.id.eq(model.getId()));
        return clause;
    }

    @Override
    public final CacheRequest newInstance() {
        return new CacheRequest();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        // Delegates to the table class, which throws IllegalArgumentException for an unknown
        // column name.
        return CacheRequest$Table.getProperty(name);
    }
}
