/*
 * Declares typed column properties for the `Facility` table and resolves them by name. The adapter
 * uses these properties for cursor keys, the id condition and the full column list. The list
 * order, id, facilityType, name, icon, poi, matches the adapter's full insert statement.
 */
package co.taltevio.tvm.models;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Facility$Table {
    public final static LongProperty id = new LongProperty(Facility.class, "id");

    public final static Property<String> facilityType = new Property<String>(Facility.class, "facilityType");

    public final static Property<String> name = new Property<String>(Facility.class, "name");

    public final static Property<String> icon = new Property<String>(Facility.class, "icon");

    public final static Property<Long> poi = new Property<Long>(Facility.class, "poi");

    public final static IProperty[] getAllColumnProperties() {
        return new IProperty[]{id,facilityType,name,icon,poi};
    }

    public final static BaseProperty getProperty(String columnName) {
        // Names are quoted first, so "name" and "`name`" resolve to the same property; any other
        // name throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`facilityType`": {
                return facilityType;
            }
            case "`name`": {
                return name;
            }
            case "`icon`": {
                return icon;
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
     * Lets a content provider turn column names into properties through the same lookup, with the
     * same exception for unknown names.
     */
    public final static BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return getProperty(name);
        }
    };
}
