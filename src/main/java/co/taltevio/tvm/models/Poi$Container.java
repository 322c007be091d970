/*
 * Maps Poi rows of the poi_v2 table to and from DBFlow ModelContainer objects, which hold a Poi's
 * columns as a map from column name to value instead of typed fields. The constructor registers
 * each column's Java type in columnMap and fetches the Occupancies converter. The bind methods
 * read values from the container by column name and write them in the same placeholder order as
 * Poi$Adapter's queries, loadFromCursor fills the map from a cursor, and toModel copies the map
 * into a new Poi. Text columns missing from the map become SQL NULL, while the primitive columns
 * parkingId, spacesNumber and isFavorite are written as 0 or false.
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
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Poi$Container extends ModelContainerAdapter<Poi> {
  private final OccupanciesTypeConverter occupanciesTypeConverter;

  public Poi$Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Lists all fourteen columns under the same names this class uses as container keys, each
    // paired with the type of the matching Poi field.
    columnMap.put("id", long.class);
    columnMap.put("uid", String.class);
    columnMap.put("title", String.class);
    columnMap.put("literalId", String.class);
    columnMap.put("parkingId", int.class);
    columnMap.put("occupancyPrediction", Occupancies.class);
    columnMap.put("occupancy", Occupancy.class);
    columnMap.put("spacesNumber", int.class);
    columnMap.put("entryDirection", EntryDirection.class);
    columnMap.put("townName", String.class);
    columnMap.put("parkingType", ParkingType.class);
    columnMap.put("countryCode", String.class);
    columnMap.put("brandName", String.class);
    columnMap.put("isFavorite", boolean.class);
    // The same converter lookup as in Poi$Adapter; the cast assumes that an
    // OccupanciesTypeConverter is registered for Occupancies.class.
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
  public final void bindToInsertValues(ContentValues values, ModelContainer<Poi, ?> modelContainer) {
    // Text columns are read with getStringValue and cast to String; a null result is written as
    // SQL NULL.
    Object uid = modelContainer.getStringValue("uid");
    if (uid != null) {
      values.put(Poi$Table.uid.getCursorKey(), (String)uid);
    } else {
      values.putNull(Poi$Table.uid.getCursorKey());
    }
    Object title = modelContainer.getStringValue("title");
    if (title != null) {
      values.put(Poi$Table.title.getCursorKey(), (String)title);
    } else {
      values.putNull(Poi$Table.title.getCursorKey());
    }
    Object literalId = modelContainer.getStringValue("literalId");
    if (literalId != null) {
      values.put(Poi$Table.literalId.getCursorKey(), (String)literalId);
    } else {
      values.putNull(Poi$Table.literalId.getCursorKey());
    }
    // A null from the container stores 0, the same value Poi$Adapter writes for the primitive
    // field; otherwise the (int) cast unboxes the value.
    Object parkingId = modelContainer.getIntValue("parkingId");
    values.put(Poi$Table.parkingId.getCursorKey(), parkingId != null ? (int)parkingId : 0 );
    // The raw object goes to the converter without a null check here; the converter's string is
    // stored, and a null return becomes SQL NULL.
    Object occupancyPrediction = modelContainer.getValue("occupancyPrediction");
    final String occupanciesOutput = occupanciesTypeConverter.getDBValue((Occupancies)occupancyPrediction);
    if (occupanciesOutput != null) {
      values.put(Poi$Table.occupancyPrediction.getCursorKey(), occupanciesOutput);
    } else {
      values.putNull(Poi$Table.occupancyPrediction.getCursorKey());
    }
    // Enum columns are read through getStringValue and stored as that text unchanged.
    Object occupancy = modelContainer.getStringValue("occupancy");
    if (occupancy != null) {
      values.put(Poi$Table.occupancy.getCursorKey(), (String)occupancy);
    } else {
      values.putNull(Poi$Table.occupancy.getCursorKey());
    }
    Object spacesNumber = modelContainer.getIntValue("spacesNumber");
    values.put(Poi$Table.spacesNumber.getCursorKey(), spacesNumber != null ? (int)spacesNumber : 0 );
    Object entryDirection = modelContainer.getStringValue("entryDirection");
    if (entryDirection != null) {
      values.put(Poi$Table.entryDirection.getCursorKey(), (String)entryDirection);
    } else {
      values.putNull(Poi$Table.entryDirection.getCursorKey());
    }
    Object townName = modelContainer.getStringValue("townName");
    if (townName != null) {
      values.put(Poi$Table.townName.getCursorKey(), (String)townName);
    } else {
      values.putNull(Poi$Table.townName.getCursorKey());
    }
    Object parkingType = modelContainer.getStringValue("parkingType");
    if (parkingType != null) {
      values.put(Poi$Table.parkingType.getCursorKey(), (String)parkingType);
    } else {
      values.putNull(Poi$Table.parkingType.getCursorKey());
    }
    Object countryCode = modelContainer.getStringValue("countryCode");
    if (countryCode != null) {
      values.put(Poi$Table.countryCode.getCursorKey(), (String)countryCode);
    } else {
      values.putNull(Poi$Table.countryCode.getCursorKey());
    }
    Object brandName = modelContainer.getStringValue("brandName");
    if (brandName != null) {
      values.put(Poi$Table.brandName.getCursorKey(), (String)brandName);
    } else {
      values.putNull(Poi$Table.brandName.getCursorKey());
    }
    Object isFavorite = modelContainer.getBoolValue("isFavorite");
    // isFavorite is put as a boolean and is false when the container holds null.
    values.put(Poi$Table.isFavorite.getCursorKey(), isFavorite != null ? (boolean)isFavorite : false );
  }

  @Override
  public final void bindToContentValues(ContentValues values, ModelContainer<Poi, ?> modelContainer) {
    // id is read with getLngValue and put without a null check, ahead of the shared columns.
    values.put(Poi$Table.id.getCursorKey(), modelContainer.getLngValue("id"));
    bindToInsertValues(values, modelContainer);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<Poi, ?> modelContainer,
      int start) {
    // Uses the same placeholder layout as Poi$Adapter: uid at start + 1 through isFavorite at
    // start + 13. Start 0 therefore fits the 13-placeholder INSERT, and start 1 leaves placeholder
    // 1 for id.
    Object uid = modelContainer.getStringValue("uid");
    if (uid != null) {
      statement.bindString(start + 1, (String)uid);
    } else {
      statement.bindNull(start + 1);
    }
    Object title = modelContainer.getStringValue("title");
    if (title != null) {
      statement.bindString(start + 2, (String)title);
    } else {
      statement.bindNull(start + 2);
    }
    Object literalId = modelContainer.getStringValue("literalId");
    if (literalId != null) {
      statement.bindString(start + 3, (String)literalId);
    } else {
      statement.bindNull(start + 3);
    }
    Object parkingId = modelContainer.getIntValue("parkingId");
    // The (long)(int) cast unboxes to int and widens to long for bindLong; a null binds 0.
    statement.bindLong(start + 4, parkingId != null ? (long)(int)parkingId : 0l );
    Object occupancyPrediction = modelContainer.getValue("occupancyPrediction");
    final String occupanciesOutput = occupanciesTypeConverter.getDBValue((Occupancies)occupancyPrediction);
    if (occupanciesOutput != null) {
      statement.bindString(start + 5, occupanciesOutput);
    } else {
      statement.bindNull(start + 5);
    }
    Object occupancy = modelContainer.getStringValue("occupancy");
    if (occupancy != null) {
      statement.bindString(start + 6, (String)occupancy);
    } else {
      statement.bindNull(start + 6);
    }
    Object spacesNumber = modelContainer.getIntValue("spacesNumber");
    statement.bindLong(start + 7, spacesNumber != null ? (long)(int)spacesNumber : 0l );
    Object entryDirection = modelContainer.getStringValue("entryDirection");
    if (entryDirection != null) {
      statement.bindString(start + 8, (String)entryDirection);
    } else {
      statement.bindNull(start + 8);
    }
    Object townName = modelContainer.getStringValue("townName");
    if (townName != null) {
      statement.bindString(start + 9, (String)townName);
    } else {
      statement.bindNull(start + 9);
    }
    Object parkingType = modelContainer.getStringValue("parkingType");
    if (parkingType != null) {
      statement.bindString(start + 10, (String)parkingType);
    } else {
      statement.bindNull(start + 10);
    }
    Object countryCode = modelContainer.getStringValue("countryCode");
    if (countryCode != null) {
      statement.bindString(start + 11, (String)countryCode);
    } else {
      statement.bindNull(start + 11);
    }
    Object brandName = modelContainer.getStringValue("brandName");
    if (brandName != null) {
      statement.bindString(start + 12, (String)brandName);
    } else {
      statement.bindNull(start + 12);
    }
    Object isFavorite = modelContainer.getBoolValue("isFavorite");
    // A null binds 0; otherwise true binds 1 and false binds 0, the same INTEGER encoding that
    // Poi$Adapter writes.
    statement.bindLong(start + 13, isFavorite != null ? ((boolean)isFavorite ? 1 : 0) : 0 );
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ModelContainer<Poi, ?> modelContainer) {
    // id fills placeholder 1, and the other thirteen columns are shifted by one.
    statement.bindLong(1, modelContainer.getLngValue("id"));
    bindToInsertStatement(statement, modelContainer, 1);
  }

  @Override
  public final boolean exists(ModelContainer<Poi, ?> modelContainer, DatabaseWrapper wrapper) {
    // A non-positive id skips the COUNT query and reports the row absent; otherwise the Poi exists
    // if at least one row has this id.
    return modelContainer.getLngValue("id") > 0
    && new Select(Method.count()).from(Poi.class).where(getPrimaryConditionClause(modelContainer)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ModelContainer<Poi, ?> modelContainer) {
    ConditionGroup clause = ConditionGroup.clause();
    // Matches rows by id only, read from the container's id entry.
    clause.and(Poi$Table.id.eq(modelContainer.getLngValue("id")));
    return clause;
  }

  @Override
  public final Poi toModel(ModelContainer<Poi, ?> modelContainer) {
    // Builds a Poi from the map; parkingId, spacesNumber and isFavorite fall back to 0 or false
    // when the map holds null.
    Poi model = new Poi();
    model.setId(modelContainer.getLngValue("id"));
    model.setUid(modelContainer.getStringValue("uid"));
    model.setTitle(modelContainer.getStringValue("title"));
    model.setLiteralId(modelContainer.getStringValue("literalId"));
    Object parkingId = modelContainer.getIntValue("parkingId");
    model.setParkingId(parkingId != null ? (int)parkingId : 0 );
    // The occupancy prediction is read as a string and parsed back into an Occupancies object by
    // the converter.
    model.setOccupancyPrediction(occupanciesTypeConverter.getModelValue(modelContainer.getStringValue("occupancyPrediction")));
    // valueOf needs an exact constant name and throws on null or on unknown text. toModel
    // therefore requires occupancy, entryDirection and parkingType to be present in the container
    // as constant names.
    model.setOccupancy(Occupancy.valueOf(modelContainer.getStringValue("occupancy")));
    Object spacesNumber = modelContainer.getIntValue("spacesNumber");
    model.setSpacesNumber(spacesNumber != null ? (int)spacesNumber : 0 );
    model.setEntryDirection(EntryDirection.valueOf(modelContainer.getStringValue("entryDirection")));
    model.setTownName(modelContainer.getStringValue("townName"));
    model.setParkingType(ParkingType.valueOf(modelContainer.getStringValue("parkingType")));
    model.setCountryCode(modelContainer.getStringValue("countryCode"));
    model.setBrandName(modelContainer.getStringValue("brandName"));
    Object isFavorite = modelContainer.getBoolValue("isFavorite");
    model.setIsFavorite(isFavorite != null ? (boolean)isFavorite : false );
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<Poi, ?> modelContainer) {
    // Uses the same name-based lookup as Poi$Adapter. A column missing from the cursor or holding
    // NULL calls putDefault for that key instead of putting a value.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      modelContainer.put("id", cursor.getLong(index_id));
    } else {
      modelContainer.putDefault("id");
    }
    int index_uid = cursor.getColumnIndex("uid");
    if (index_uid != -1 && !cursor.isNull(index_uid)) {
      modelContainer.put("uid", cursor.getString(index_uid));
    } else {
      modelContainer.putDefault("uid");
    }
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      modelContainer.put("title", cursor.getString(index_title));
    } else {
      modelContainer.putDefault("title");
    }
    int index_literalId = cursor.getColumnIndex("literalId");
    if (index_literalId != -1 && !cursor.isNull(index_literalId)) {
      modelContainer.put("literalId", cursor.getString(index_literalId));
    } else {
      modelContainer.putDefault("literalId");
    }
    int index_parkingId = cursor.getColumnIndex("parkingId");
    if (index_parkingId != -1 && !cursor.isNull(index_parkingId)) {
      modelContainer.put("parkingId", cursor.getInt(index_parkingId));
    } else {
      modelContainer.putDefault("parkingId");
    }
    int index_occupancyPrediction = cursor.getColumnIndex("occupancyPrediction");
    if (index_occupancyPrediction != -1 && !cursor.isNull(index_occupancyPrediction)) {
      // The stored text is converted back to an Occupancies object before it enters the map, so
      // the map holds the model type for this key, not the string.
      modelContainer.put("occupancyPrediction", occupanciesTypeConverter.getModelValue(cursor.getString(index_occupancyPrediction)));
    } else {
      modelContainer.putDefault("occupancyPrediction");
    }
    int index_occupancy = cursor.getColumnIndex("occupancy");
    if (index_occupancy != -1 && !cursor.isNull(index_occupancy)) {
      // Enum columns enter the map as constants parsed with valueOf, which throws on text that is
      // not a constant name.
      modelContainer.put("occupancy", Occupancy.valueOf(cursor.getString(index_occupancy)));
    } else {
      modelContainer.putDefault("occupancy");
    }
    int index_spacesNumber = cursor.getColumnIndex("spacesNumber");
    if (index_spacesNumber != -1 && !cursor.isNull(index_spacesNumber)) {
      modelContainer.put("spacesNumber", cursor.getInt(index_spacesNumber));
    } else {
      modelContainer.putDefault("spacesNumber");
    }
    int index_entryDirection = cursor.getColumnIndex("entryDirection");
    if (index_entryDirection != -1 && !cursor.isNull(index_entryDirection)) {
      modelContainer.put("entryDirection", EntryDirection.valueOf(cursor.getString(index_entryDirection)));
    } else {
      modelContainer.putDefault("entryDirection");
    }
    int index_townName = cursor.getColumnIndex("townName");
    if (index_townName != -1 && !cursor.isNull(index_townName)) {
      modelContainer.put("townName", cursor.getString(index_townName));
    } else {
      modelContainer.putDefault("townName");
    }
    int index_parkingType = cursor.getColumnIndex("parkingType");
    if (index_parkingType != -1 && !cursor.isNull(index_parkingType)) {
      modelContainer.put("parkingType", ParkingType.valueOf(cursor.getString(index_parkingType)));
    } else {
      modelContainer.putDefault("parkingType");
    }
    int index_countryCode = cursor.getColumnIndex("countryCode");
    if (index_countryCode != -1 && !cursor.isNull(index_countryCode)) {
      modelContainer.put("countryCode", cursor.getString(index_countryCode));
    } else {
      modelContainer.putDefault("countryCode");
    }
    int index_brandName = cursor.getColumnIndex("brandName");
    if (index_brandName != -1 && !cursor.isNull(index_brandName)) {
      modelContainer.put("brandName", cursor.getString(index_brandName));
    } else {
      modelContainer.putDefault("brandName");
    }
    int index_isFavorite = cursor.getColumnIndex("isFavorite");
    if (index_isFavorite != -1 && !cursor.isNull(index_isFavorite)) {
      // isFavorite is put as the cursor's raw integer, 1 or 0 as the bind methods write it, rather
      // than converted to a boolean.
      modelContainer.put("isFavorite", cursor.getInt(index_isFavorite));
    } else {
      modelContainer.putDefault("isFavorite");
    }
  }

  @Override
  public final ForeignKeyContainer<Poi> toForeignKeyContainer(Poi model) {
    // Only the primary key is copied, so this container identifies the Poi by its id alone.
    ForeignKeyContainer foreignKeyContainer = new ForeignKeyContainer<>(Poi.class);
    foreignKeyContainer.put(Poi$Table.id, model.getId());
    return foreignKeyContainer;
  }
}
