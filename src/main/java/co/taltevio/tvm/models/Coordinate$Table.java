package co.taltevio.tvm.models;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Typed column properties for the Coordinate table, used to build queries.
 */
public final class Coordinate$Table {
    public final static LongProperty id = new LongProperty(Coordinate.class, "id");

    public final static Property<Double> latitude = new Property<Double>(Coordinate.class, "latitude");

    public final static Property<Double> longitude = new Property<Double>(Coordinate.class, "longitude");

    public final static Property<Long> poi = new Property<Long>(Coordinate.class, "poi");

    /**
     * Order matches the column order used in the adapter's queries.
     */
    public final static IProperty[] getAllColumnProperties() {
        return new IProperty[]{id,latitude,longitude,poi};
    }

    /**
     * The name is quoted first, so it matches with or without backticks. Unknown names throw
     * IllegalArgumentException.
     */
    public final static BaseProperty getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`latitude`": {
                return latitude;
            }
            case "`longitude`": {
                return longitude;
            }
            case "`poi`": {
                return poi;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    /**
     * Lets a DBFlow content provider turn a column name into its property.
     */
    public final static BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return getProperty(name);
        }
    };
}
