/*
 * Converts Coordinate objects to and from table rows and links each one to its Poi through the poi
 * foreign key column. Writes take the Poi id out of poiForeignKeyContainer; reads put only that id
 * into a new container, without reading the Poi row. Insert forms leave id out so SQLite assigns
 * it and updateAutoIncrement stores it back; the full forms bind id first, and exists and
 * getPrimaryConditionClause match on id alone.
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

/**
 * DBFlow adapter mapping Coordinate to the `Coordinate` table with columns id, latitude, longitude
 * and poi, in that order.
 */
public final class Coordinate$Adapter extends ModelAdapter<Coordinate> {
    public Coordinate$Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Coordinate> getModelClass() {
        return Coordinate.class;
    }

    @Override
    public final String getTableName() {
        return "`Coordinate`";
    }

    @Override
    public final void updateAutoIncrement(Coordinate model, Number id) {
        // Writes the id field directly; Coordinate's id is reached as a field here, not through a
        // setter.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(Coordinate model) {
        // The long id is boxed; 0 means the model has not been inserted.
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Delegates to the table class, whose order is id, latitude, longitude, poi.
        return Coordinate$Table.getAllColumnProperties();
    }

    /**
     * Binds every column except id, so SQLite assigns the auto-increment key. A missing Poi link,
     * or one without an id, is stored as NULL.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Coordinate model) {
        values.put(Coordinate$Table.latitude.getCursorKey(), model.getLatitude());
        values.put(Coordinate$Table.longitude.getCursorKey(), model.getLongitude());
        // The container only needs the Poi's id key, not the whole Poi object, to store the link.
        if (model.poiForeignKeyContainer != null
                && model.poiForeignKeyContainer.getLongValue("id") != null) {
            values.put(Coordinate$Table.poi.getCursorKey(), model.poiForeignKeyContainer.getLongValue("id"));
        } else {
            values.putNull(Coordinate$Table.poi.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, Coordinate model) {
        // Adds id ahead of the insert columns, for writes where the key is already known.
        values.put(Coordinate$Table.id.getCursorKey(), model.id);
        bindToInsertValues(values, model);
    }

    /**
     * Positions are offsets from start: with start 0 they fill the three placeholders of the
     * insert query; with start 1, as bindToStatement passes, they follow id at 1.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Coordinate model, int start) {
        statement.bindDouble(start + 1, model.getLatitude());
        statement.bindDouble(start + 2, model.getLongitude());
        if (model.poiForeignKeyContainer != null
                && model.poiForeignKeyContainer.getLongValue("id") != null) {
            // Stores the Poi's id as the foreign key value in the poi column.
            statement.bindLong(start + 3, model.poiForeignKeyContainer.getLongValue("id"));
        } else {
            statement.bindNull(start + 3);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Coordinate model) {
        // Position 1 holds id, matching the column order of getCompiledStatementQuery.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getInsertStatementQuery() {
        // No id column, so SQLite picks the key; used with start 0 in bindToInsertStatement.
        return "INSERT INTO `Coordinate`(`latitude`,`longitude`,`poi`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes id and takes four placeholders, filled by bindToStatement.
        return "INSERT INTO `Coordinate`(`id`,`latitude`,`longitude`,`poi`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The Poi table name is looked up through FlowManager when this query is built; ON DELETE
        // CASCADE deletes a coordinate row when its Poi row is deleted, which SQLite does only
        // when foreign key enforcement is on.
        return "CREATE TABLE IF NOT EXISTS `Coordinate`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`latitude` REAL,`longitude` REAL,`poi` INTEGER, FOREIGN KEY(`poi`) REFERENCES " + FlowManager.getTableName(Poi.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
    }

    /**
     * Absent or NULL columns reset id and the position to 0. The Poi link is only assigned when poi
     * is present and non-NULL.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, Coordinate model) {
        // getColumnIndex returns -1 when the query did not select this column, which is handled
        // like NULL.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0;
        }
        int index_latitude = cursor.getColumnIndex("latitude");
        if (index_latitude != -1 && !cursor.isNull(index_latitude)) {
            model.setLatitude(cursor.getDouble(index_latitude));
        } else {
            model.setLatitude(0);
        }
        int index_longitude = cursor.getColumnIndex("longitude");
        if (index_longitude != -1 && !cursor.isNull(index_longitude)) {
            model.setLongitude(cursor.getDouble(index_longitude));
        } else {
            model.setLongitude(0);
        }
        // With no poi value the container is left unchanged, so a reused model keeps whatever link
        // it already had.
        int index_poiForeignKeyContainer = cursor.getColumnIndex("poi");
        if (index_poiForeignKeyContainer != -1 && !cursor.isNull(index_poiForeignKeyContainer)) {
            // A new container is made on each load and holds only the Poi id; the Poi's other
            // fields are not read here.
            model.poiForeignKeyContainer = new ForeignKeyContainer<Poi>(Poi.class);
            model.poiForeignKeyContainer.put("id", cursor.getLong(index_poiForeignKeyContainer));
        }
    }

    /**
     * An id of 0 or less means the row was never saved, so no query is run.
     */
    @Override
    public final boolean exists(Coordinate model, DatabaseWrapper wrapper) {
        // Otherwise rows matching the id are counted, and any count above 0 means the row exists.
        return model.id > 0 && new Select(Method.count()).from(Coordinate.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Coordinate model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Only id identifies a row; latitude, longitude and poi play no part in matching.
        clause.and(Coordinate$Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final Coordinate newInstance() {
        return new Coordinate();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        // Delegates to the table class, which resolves the name to its column property.
        return Coordinate$Table.getProperty(name);
    }
}
