/*
 * Declares one typed DBFlow property for each column of the poi_v2 table. The properties are used
 * to build queries against Poi and supply the cursor keys in the adapters' bind methods.
 * getAllColumnProperties returns them in table order, getProperty resolves a column name to its
 * property, and PROPERTY_CONVERTER exposes that lookup to DBFlow's content-provider layer.
 */
package co.taltevio.tvm.models;

import co.taltevio.tvm.enums.EntryDirection;
import co.taltevio.tvm.enums.Occupancy;
import co.taltevio.tvm.enums.ParkingType;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Poi$Table {
  /**
   * id is a LongProperty, so eq takes the model's long id, as both adapters' primary-key clauses
   * do.
   */
  public static final LongProperty id = new LongProperty(Poi.class, "id");

  public static final Property<String> uid = new Property<>(Poi.class, "uid");

  public static final Property<String> title = new Property<>(Poi.class, "title");

  public static final Property<String> literalId = new Property<>(Poi.class, "literalId");

  public static final IntProperty parkingId = new IntProperty(Poi.class, "parkingId");

  public static final Property<Occupancies> occupancyPrediction = new Property<>(Poi.class, "occupancyPrediction");

  public static final Property<Occupancy> occupancy = new Property<>(Poi.class, "occupancy");

  public static final IntProperty spacesNumber = new IntProperty(Poi.class, "spacesNumber");

  public static final Property<EntryDirection> entryDirection = new Property<>(Poi.class, "entryDirection");

  public static final Property<String> townName = new Property<>(Poi.class, "townName");

  public static final Property<ParkingType> parkingType = new Property<>(Poi.class, "parkingType");

  public static final Property<String> countryCode = new Property<>(Poi.class, "countryCode");

  public static final Property<String> brandName = new Property<>(Poi.class, "brandName");

  public static final Property<Boolean> isFavorite = new Property<>(Poi.class, "isFavorite");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on each call, with id first and the rest in the column order of the
    // compiled INSERT statement, so callers can change it without touching the constants.
    return new IProperty[]{id,uid,title,literalId,parkingId,occupancyPrediction,occupancy,spacesNumber,entryDirection,townName,parkingType,countryCode,brandName,isFavorite};
  }

  public static BaseProperty getProperty(String columnName) {
    // Names are normalised to the backticked form, so both title and `title` reach the same case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`uid`": {
        return uid;
      }
      case "`title`": {
        return title;
      }
      case "`literalId`": {
        return literalId;
      }
      case "`parkingId`": {
        return parkingId;
      }
      case "`occupancyPrediction`": {
        return occupancyPrediction;
      }
      case "`occupancy`": {
        return occupancy;
      }
      case "`spacesNumber`": {
        return spacesNumber;
      }
      case "`entryDirection`": {
        return entryDirection;
      }
      case "`townName`": {
        return townName;
      }
      case "`parkingType`": {
        return parkingType;
      }
      case "`countryCode`": {
        return countryCode;
      }
      case "`brandName`": {
        return brandName;
      }
      case "`isFavorite`": {
        return isFavorite;
      }
      default: {
        // Any name that is not one of the fourteen columns ends here, including a column of
        // another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Lets DBFlow's content-provider support turn a column name into a property through getProperty;
   * unknown names throw the same exception.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };
}
