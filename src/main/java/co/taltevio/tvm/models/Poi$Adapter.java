/*
 * Maps Poi objects to and from rows of the poi_v2 SQLite table for DBFlow's ModelAdapter
 * machinery. Writes go either through bindToInsertValues and bindToContentValues into
 * ContentValues, or through bindToInsertStatement and bindToStatement into prepared statements;
 * both pairs must follow the column order of getInsertStatementQuery and
 * getCompiledStatementQuery. Reads go through loadFromCursor, which looks columns up by name. Enum
 * columns are stored as constant names, and the occupancy prediction is stored as text through the
 * Occupancies converter, which the constructor fetches once. The save, insert, update and delete
 * overrides first apply the same operation to the Poi's Facility and Coordinate children and then
 * handle the Poi row.
 */
package co.taltevio.tvm.models;

import android.content.ContentValues;
import android.database.Cursor;

import co.taltevio.tvm.database.converters.OccupanciesTypeConverter;
import co.taltevio.tvm.enums.EntryDirection;
import co.taltevio.tvm.enums.Occupancy;
import co.taltevio.tvm.enums.ParkingType;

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

public final class Poi$Adapter extends ModelAdapter<Poi> {
  /**
   * The bind methods and loadFromCursor share this converter to turn an Occupancies object into
   * its stored string and back. It comes from the holder's registry under Occupancies.class, so
   * the cast assumes an OccupanciesTypeConverter is registered there.
   */
  private final OccupanciesTypeConverter occupanciesTypeConverter;

  public Poi$Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    occupanciesTypeConverter = (OccupanciesTypeConverter)holder.getTypeConverterForClass(Occupancies.class);
  }

  @Override
  public final Class<Poi> getModelClass() {
    return Poi.class;
  }

  @Override
  public final String getTableName() {
    return "`poi_v2`";
  }

  @Override
  public final void updateAutoIncrement(Poi model, Number id) {
    // Receives the row id that SQLite assigned after an insert and narrows the Number to long, so
    // the model's id matches the AUTOINCREMENT primary key.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(Poi model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Poi$Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Poi model) {
    // Every nullable column is written explicitly, either as a value or with putNull, so a null
    // field is stored as SQL NULL instead of being left out of the ContentValues.
    if (model.getUid() != null) {
      values.put(Poi$Table.uid.getCursorKey(), model.getUid());
    } else {
      values.putNull(Poi$Table.uid.getCursorKey());
    }

    if (model.getTitle() != null) {
      values.put(Poi$Table.title.getCursorKey(), model.getTitle());
    } else {
      values.putNull(Poi$Table.title.getCursorKey());
    }

    if (model.getLiteralId() != null) {
      values.put(Poi$Table.literalId.getCursorKey(), model.getLiteralId());
    } else {
      values.putNull(Poi$Table.literalId.getCursorKey());
    }

    // parkingId is a primitive int, so it has no null case, and an unset value is stored as 0.
    values.put(Poi$Table.parkingId.getCursorKey(), model.getParkingId());

    String refoccupancyPredictionContainerId = null;
    // The converter flattens the prediction object into one TEXT value; a null object and a null
    // converter result both end up as SQL NULL.
    if (model.getOccupancyPrediction() != null) {
      refoccupancyPredictionContainerId = occupanciesTypeConverter.getDBValue(model.getOccupancyPrediction());
    }
    if (refoccupancyPredictionContainerId != null) {
      values.put(Poi$Table.occupancyPrediction.getCursorKey(), refoccupancyPredictionContainerId);
    } else {
      values.putNull(Poi$Table.occupancyPrediction.getCursorKey());
    }

    String refoccupancyContainerId = null;
    // getOccupancy substitutes Occupancy.UNKNOWN when the field is null. This branch therefore
    // always gets a constant, and the column receives UNKNOWN's name instead of NULL; the putNull
    // branch below is not reached through this getter.
    if (model.getOccupancy() != null) {
      refoccupancyContainerId = model.getOccupancy().name();
    }
    if (refoccupancyContainerId != null) {
      values.put(Poi$Table.occupancy.getCursorKey(), refoccupancyContainerId);
    } else {
      values.putNull(Poi$Table.occupancy.getCursorKey());
    }

    values.put(Poi$Table.spacesNumber.getCursorKey(), model.getSpacesNumber());

    // Enums are stored by name() rather than by ordinal. Reordering constants keeps stored rows
    // readable, but renaming a constant makes loadFromCursor's valueOf fail on old rows.
    String refentryDirectionContainerId = null;
    if (model.getEntryDirection() != null) {
      refentryDirectionContainerId = model.getEntryDirection().name();
    }
    if (refentryDirectionContainerId != null) {
      values.put(Poi$Table.entryDirection.getCursorKey(), refentryDirectionContainerId);
    } else {
      values.putNull(Poi$Table.entryDirection.getCursorKey());
    }

    if (model.getTownName() != null) {
      values.put(Poi$Table.townName.getCursorKey(), model.getTownName());
    } else {
      values.putNull(Poi$Table.townName.getCursorKey());
    }

    String refparkingTypeContainerId = null;
    if (model.getParkingType() != null) {
      refparkingTypeContainerId = model.getParkingType().name();
    }
    if (refparkingTypeContainerId != null) {
      values.put(Poi$Table.parkingType.getCursorKey(), refparkingTypeContainerId);
    } else {
      values.putNull(Poi$Table.parkingType.getCursorKey());
    }

    if (model.getCountryCode() != null) {
      values.put(Poi$Table.countryCode.getCursorKey(), model.getCountryCode());
    } else {
      values.putNull(Poi$Table.countryCode.getCursorKey());
    }

    if (model.getBrandName() != null) {
      values.put(Poi$Table.brandName.getCursorKey(), model.getBrandName());
    } else {
      values.putNull(Poi$Table.brandName.getCursorKey());
    }

    // The boolean is stored as INTEGER 1 or 0; loadFromCursor treats only 1 as true.
    values.put(Poi$Table.isFavorite.getCursorKey(), model.getIsFavorite() ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Poi model) {
    // Puts the id key ahead of the shared columns, so the resulting set names the row's primary
    // key as well as the thirteen other columns.
    values.put(Poi$Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Poi model, int start) {
    // Placeholder positions are start + n, where n follows the column order of the INSERT queries.
    // With start 0, uid goes to placeholder 1 and isFavorite to 13, matching
    // getInsertStatementQuery; a column added here needs the same position in the query strings.
    if (model.getUid() != null) {
      statement.bindString(start + 1, model.getUid());
    } else {
      statement.bindNull(start + 1);
    }

    if (model.getTitle() != null) {
      statement.bindString(start + 2, model.getTitle());
    } else {
      statement.bindNull(start + 2);
    }

    if (model.getLiteralId() != null) {
      statement.bindString(start + 3, model.getLiteralId());
    } else {
      statement.bindNull(start + 3);
    }

    // bindLong widens the int parkingId to long; spacesNumber below is bound the same way.
    statement.bindLong(start + 4, model.getParkingId());

    String refoccupancyPredictionContainerId = null;
    if (model.getOccupancyPrediction() != null) {
      refoccupancyPredictionContainerId = occupanciesTypeConverter.getDBValue(model.getOccupancyPrediction());
    }
    if (refoccupancyPredictionContainerId != null) {
      statement.bindString(start + 5, refoccupancyPredictionContainerId);
    } else {
      statement.bindNull(start + 5);
    }

    String refoccupancyContainerId = null;
    if (model.getOccupancy() != null) {
      refoccupancyContainerId = model.getOccupancy().name();
    }
    if (refoccupancyContainerId != null) {
      statement.bindString(start + 6, refoccupancyContainerId);
    } else {
      statement.bindNull(start + 6);
    }

    statement.bindLong(start + 7, model.getSpacesNumber());

    String refentryDirectionContainerId = null;
    if (model.getEntryDirection() != null) {
      refentryDirectionContainerId = model.getEntryDirection().name();
    }
    if (refentryDirectionContainerId != null) {
      statement.bindString(start + 8, refentryDirectionContainerId);
    } else {
      statement.bindNull(start + 8);
    }

    if (model.getTownName() != null) {
      statement.bindString(start + 9, model.getTownName());
    } else {
      statement.bindNull(start + 9);
    }

    String refparkingTypeContainerId = null;
    if (model.getParkingType() != null) {
      refparkingTypeContainerId = model.getParkingType().name();
    }
    if (refparkingTypeContainerId != null) {
      statement.bindString(start + 10, refparkingTypeContainerId);
    } else {
      statement.bindNull(start + 10);
    }

    if (model.getCountryCode() != null) {
      statement.bindString(start + 11, model.getCountryCode());
    } else {
      statement.bindNull(start + 11);
    }

    if (model.getBrandName() != null) {
      statement.bindString(start + 12, model.getBrandName());
    } else {
      statement.bindNull(start + 12);
    }

    statement.bindLong(start + 13, model.getIsFavorite() ? 1 : 0);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Poi model) {
    // The id takes placeholder 1, and passing start 1 shifts the other columns, so uid lands at 2
    // and isFavorite at 14. That fills the fourteen placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so that SQLite's AUTOINCREMENT chooses it; the thirteen placeholders line up
    // with start + 1 through start + 13 in bindToInsertStatement.
    return "INSERT INTO `poi_v2`(`uid`,`title`,`literalId`,`parkingId`,`occupancyPrediction`,`occupancy`,`spacesNumber`,`entryDirection`,`townName`,`parkingType`,`countryCode`,`brandName`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The same insert with id first, so it matches bindToStatement when the id is already known.
    return "INSERT INTO `poi_v2`(`id`,`uid`,`title`,`literalId`,`parkingId`,`occupancyPrediction`,`occupancy`,`spacesNumber`,`entryDirection`,`townName`,`parkingType`,`countryCode`,`brandName`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Only id carries a constraint; every other column accepts NULL, which the bind methods rely
    // on when a field is null.
    return "CREATE TABLE IF NOT EXISTS `poi_v2`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`uid` TEXT,`title` TEXT,`literalId` TEXT,`parkingId` INTEGER,`occupancyPrediction` TEXT,`occupancy` null,`spacesNumber` INTEGER,`entryDirection` null,`townName` TEXT,`parkingType` null,`countryCode` TEXT,`brandName` TEXT,`isFavorite` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Poi model) {
    // Each column is looked up by name, so the column order of the query does not matter. A column
    // absent from the cursor (index -1) or holding SQL NULL resets the field to 0, null or false
    // rather than keeping the model's earlier value.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }

    int index_uid = cursor.getColumnIndex("uid");
    if (index_uid != -1 && !cursor.isNull(index_uid)) {
      model.setUid(cursor.getString(index_uid));
    } else {
      model.setUid(null);
    }

    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.setTitle(cursor.getString(index_title));
    } else {
      model.setTitle(null);
    }

    int index_literalId = cursor.getColumnIndex("literalId");
    if (index_literalId != -1 && !cursor.isNull(index_literalId)) {
      model.setLiteralId(cursor.getString(index_literalId));
    } else {
      model.setLiteralId(null);
    }

    int index_parkingId = cursor.getColumnIndex("parkingId");
    if (index_parkingId != -1 && !cursor.isNull(index_parkingId)) {
      model.setParkingId(cursor.getInt(index_parkingId));
    } else {
      model.setParkingId(0);
    }

    int index_occupancyPrediction = cursor.getColumnIndex("occupancyPrediction");
    if (index_occupancyPrediction != -1 && !cursor.isNull(index_occupancyPrediction)) {
      model.setOccupancyPrediction(occupanciesTypeConverter.getModelValue(cursor.getString(index_occupancyPrediction)));
    } else {
      model.setOccupancyPrediction(null);
    }

    int index_occupancy = cursor.getColumnIndex("occupancy");
    if (index_occupancy != -1 && !cursor.isNull(index_occupancy)) {
      // valueOf throws IllegalArgumentException if the stored text is not an exact constant name
      // of Occupancy; entryDirection and parkingType below behave the same way.
      model.setOccupancy(Occupancy.valueOf(cursor.getString(index_occupancy)));
    } else {
      model.setOccupancy(null);
    }

    int index_spacesNumber = cursor.getColumnIndex("spacesNumber");
    if (index_spacesNumber != -1 && !cursor.isNull(index_spacesNumber)) {
      model.setSpacesNumber(cursor.getInt(index_spacesNumber));
    } else {
      model.setSpacesNumber(0);
    }

    int index_entryDirection = cursor.getColumnIndex("entryDirection");
    if (index_entryDirection != -1 && !cursor.isNull(index_entryDirection)) {
      model.setEntryDirection(EntryDirection.valueOf(cursor.getString(index_entryDirection)));
    } else {
      model.setEntryDirection(null);
    }

    int index_townName = cursor.getColumnIndex("townName");
    if (index_townName != -1 && !cursor.isNull(index_townName)) {
      model.setTownName(cursor.getString(index_townName));
    } else {
      model.setTownName(null);
    }

    int index_parkingType = cursor.getColumnIndex("parkingType");
    if (index_parkingType != -1 && !cursor.isNull(index_parkingType)) {
      model.setParkingType(ParkingType.valueOf(cursor.getString(index_parkingType)));
    } else {
      model.setParkingType(null);
    }

    int index_countryCode = cursor.getColumnIndex("countryCode");
    if (index_countryCode != -1 && !cursor.isNull(index_countryCode)) {
      model.setCountryCode(cursor.getString(index_countryCode));
    } else {
      model.setCountryCode(null);
    }

    int index_brandName = cursor.getColumnIndex("brandName");
    if (index_brandName != -1 && !cursor.isNull(index_brandName)) {
      model.setBrandName(cursor.getString(index_brandName));
    } else {
      model.setBrandName(null);
    }

    int index_isFavorite = cursor.getColumnIndex("isFavorite");
    if (index_isFavorite != -1 && !cursor.isNull(index_isFavorite)) {
      // Only a stored 1 reads as true; 0, 2 or any other integer becomes false.
      model.setIsFavorite(cursor.getInt(index_isFavorite) == 1);
    } else {
      model.setIsFavorite(false);
    }
  }

  @Override
  public final boolean exists(Poi model, DatabaseWrapper wrapper) {
    // A model whose id is 0 or negative is reported as absent without running the COUNT query;
    // loadFromCursor leaves id at 0 when the cursor had no id. Otherwise a COUNT over rows with
    // this id decides the result.
    return model.getId() > 0
    && new Select(Method.count()).from(Poi.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Poi model) {
    // The primary key is id alone, so this condition matches rows by id only.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Poi$Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void delete(Poi model) {
    // When the list is not loaded, getFacilities queries by this Poi's id, so the children are
    // found even if the model was read without them. They are deleted before the Poi row itself.
    if (model.getFacilities() != null) {
      for (Facility model2 : model.getFacilities()) {
        model2.delete();
      }
    }
    // Clearing the cached lists makes the next getter call query the database again instead of
    // returning the deleted objects.
    model.facilities = null;
    if (model.getCoordinates() != null) {
      for (Coordinate model2 : model.getCoordinates()) {
        model2.delete();
      }
    }
    model.coordinates = null;
    super.delete(model);
  }

  @Override
  public final void save(Poi model) {
    // Children are saved before the Poi row. The lazy getters may first load them from the
    // database by the current id, in which case the stored rows are written back.
    if (model.getFacilities() != null) {
      for (Facility model2 : model.getFacilities()) {
        model2.save();
      }
    }
    if (model.getCoordinates() != null) {
      for (Coordinate model2 : model.getCoordinates()) {
        model2.save();
      }
    }
    super.save(model);
  }

  @Override
  public final void insert(Poi model) {
    // The same child-first order as save, calling insert on each Facility and Coordinate.
    if (model.getFacilities() != null) {
      for (Facility model2 : model.getFacilities()) {
        model2.insert();
      }
    }
    if (model.getCoordinates() != null) {
      for (Coordinate model2 : model.getCoordinates()) {
        model2.insert();
      }
    }
    super.insert(model);
  }

  @Override
  public final void update(Poi model) {
    // The same child-first order, calling update on each child.
    if (model.getFacilities() != null) {
      for (Facility model2 : model.getFacilities()) {
        model2.update();
      }
    }
    if (model.getCoordinates() != null) {
      for (Coordinate model2 : model.getCoordinates()) {
        model2.update();
      }
    }
    super.update(model);
  }

  @Override
  public final Poi newInstance() {
    // Returns a Poi with default field values: id 0, null references and false flags.
    return new Poi();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to Poi$Table, which throws IllegalArgumentException for an unknown column name.
    return Poi$Table.getProperty(name);
  }
}
