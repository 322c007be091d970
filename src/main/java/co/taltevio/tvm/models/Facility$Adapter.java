/*
 * Maps Facility objects to and from rows of the `Facility` SQLite table for DBFlow. Writes go
 * through either ContentValues or a prepared DatabaseStatement. Each path first includes or leaves
 * out the auto-increment id, then uses one shared binder for the four data columns. That column
 * order must stay in step with the two INSERT strings and with the column list in Facility$Table.
 * Reads fill an existing model from a cursor, finding columns by name. The poi column holds only
 * the linked Poi's id, carried in the model's foreign key container, and the table removes
 * facilities when that Poi row is deleted.
 */
package co.taltevio.tvm.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Facility$Adapter extends ModelAdapter<Facility> {
    /**
     * Creates an adapter for use in managing {@link Facility}
     *
     */
    public Facility$Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Facility> getModelClass() {
        return Facility.class;
    }

    @Override
    public final String getTableName() {
        return "`Facility`";
    }

    @Override
    public final void updateAutoIncrement(Facility model, Number id) {
        // Stores the row id that SQLite generated on insert, so later primary-key clauses and
        // exists checks find the saved row.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(Facility model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return Facility$Table.getAllColumnProperties();
    }

    /**
     * Fills the four data columns but never id, so SQLite assigns the key on insert. Each null
     * field becomes an explicit SQL NULL rather than a missing key. The poi column takes the value
     * stored under "id" in the foreign key container, and is NULL when there is no container or it
     * holds no id.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Facility model) {
        if (model.getFacilityType() != null) {
            values.put(Facility$Table.facilityType.getCursorKey(), model.getFacilityType());
        } else {
            values.putNull(Facility$Table.facilityType.getCursorKey());
        }
        if (model.getName() != null) {
            values.put(Facility$Table.name.getCursorKey(), model.getName());
        } else {
            values.putNull(Facility$Table.name.getCursorKey());
        }
        if (model.getIcon() != null) {
            values.put(Facility$Table.icon.getCursorKey(), model.getIcon());
        } else {
            values.putNull(Facility$Table.icon.getCursorKey());
        }
        if (model.poiForeignKeyContainer != null) {
            if (model.poiForeignKeyContainer.getLongValue("id") != null) {
                values.put(Facility$Table.poi.getCursorKey(), model.poiForeignKeyContainer.getLongValue("id"));
            } else {
                values.putNull(Facility$Table.poi.getCursorKey());
            }
        } else {
            values.putNull("`poi`");
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, Facility model) {
        // Adds the primary key first, then reuses the insert binder for the remaining columns, so
        // the values cover all five columns.
        values.put(Facility$Table.id.getCursorKey(), model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Facility model, int start) {
        if (model.getFacilityType() != null) {
            statement.bindString(start + 1, model.getFacilityType());
        } else {
            statement.bindNull(start + 1);
        }
        if (model.getName() != null) {
            statement.bindString(start + 2, model.getName());
        } else {
            statement.bindNull(start + 2);
        }
        if (model.getIcon() != null) {
            statement.bindString(start + 3, model.getIcon());
        } else {
            statement.bindNull(start + 3);
        }
        // A missing container and a container without an id both bind NULL, leaving the facility
        // unlinked.
        if (model.poiForeignKeyContainer != null) {
            if (model.poiForeignKeyContainer.getLongValue("id") != null) {
                statement.bindLong(start + 4, model.poiForeignKeyContainer.getLongValue("id"));
            } else {
                statement.bindNull(start + 4);
            }
        } else {
            statement.bindNull(start + 4);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Facility model) {
        // Position 1 is the id placeholder of getCompiledStatementQuery, which is why the data
        // columns are shifted by one.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out id so the database assigns it; the placeholder order matches
        // bindToInsertStatement with start 0.
        return "INSERT INTO `Facility`(`facilityType`,`name`,`icon`,`poi`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Facility`(`id`,`facilityType`,`name`,`icon`,`poi`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // ON DELETE CASCADE removes facilities together with their Poi row. The referenced table
        // name comes from FlowManager, so it follows Poi's own table mapping.
        return "CREATE TABLE IF NOT EXISTS `Facility`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`facilityType` TEXT,`name` TEXT,`icon` TEXT,`poi` INTEGER, FOREIGN KEY(`poi`) REFERENCES " + FlowManager.getTableName(Poi.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Facility model) {
        // Columns are looked up by name, so a cursor with fewer columns still works: an absent or
        // NULL column gives id 0 and null strings.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0;
        }
        int index_facilityType = cursor.getColumnIndex("facilityType");
        if (index_facilityType != -1 && !cursor.isNull(index_facilityType)) {
            model.setFacilityType(cursor.getString(index_facilityType));
        } else {
            model.setFacilityType(null);
        }
        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.setName(cursor.getString(index_name));
        } else {
            model.setName(null);
        }
        int index_icon = cursor.getColumnIndex("icon");
        if (index_icon != -1 && !cursor.isNull(index_icon)) {
            model.setIcon(cursor.getString(index_icon));
        } else {
            model.setIcon(null);
        }
        int index_poiForeignKeyContainer = cursor.getColumnIndex("poi");
        // Unlike the other fields, the link is set only when the column has a value; an absent or
        // NULL poi leaves any existing container on the model as it was.
        if (index_poiForeignKeyContainer != -1 && !cursor.isNull(index_poiForeignKeyContainer)) {
            model.poiForeignKeyContainer = new ForeignKeyContainer<Poi>(Poi.class);
            model.poiForeignKeyContainer.put("id", cursor.getLong(index_poiForeignKeyContainer));
        }
    }

    @Override
    public final boolean exists(Facility model, DatabaseWrapper wrapper) {
        // An id of 0 or less means the model was never saved, so the count query is skipped and
        // false is returned.
        return model.id > 0 && new Select(Method.count()).from(Facility.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Facility model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The primary key is id alone, so a single equality condition identifies the row.
        clause.and(Facility$Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final Facility newInstance() {
        return new Facility();
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(
            String name) {
        // Resolves through Facility$Table, which throws IllegalArgumentException for a column it
        // does not know.
        return Facility$Table.getProperty(name);
    }
}
