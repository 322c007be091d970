package co.taltevio.tvm.models;

import co.taltevio.tvm.enums.CacheRequestType;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Typed column properties for the CacheRequest table. A type condition is bound through
 * CacheRequestTypeConverter, the converter the adapter stores it with.
 */
public final class CacheRequest$Table {
    public final static LongProperty id = new LongProperty(CacheRequest.class, "id");

    public final static Property<CacheRequestType> type = new Property<CacheRequestType>(CacheRequest.class, "type");

    public final static Property<String> urlId = new Property<String>(CacheRequest.class, "urlId");

    public final static Property<String> request = new Property<String>(CacheRequest.class, "request");

    /**
     * Order matches the column order used in the adapter's queries.
     */
    public final static IProperty[] getAllColumnProperties() {
        return new IProperty[]{id,type,urlId,request};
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
            case "`type`": {
                return type;
            }
            case "`urlId`": {
                return urlId;
            }
            case "`request`": {
                return request;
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
