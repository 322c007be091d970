/*
 * Registers TvmDatabase with DBFlow's holder: each model class is first mapped to this definition,
 * then given its model adapter, and Poi also gets a container adapter. The database name and
 * version are read from TvmDatabase, so changing either there changes what DBFlow opens or
 * upgrades.
 */
package co.taltevio.tvm.database;

import co.taltevio.tvm.models.CacheRequest;
import co.taltevio.tvm.models.CacheRequest$Adapter;
import co.taltevio.tvm.models.Coordinate;
import co.taltevio.tvm.models.Coordinate$Adapter;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Facility$Adapter;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Poi$Adapter;
import co.taltevio.tvm.models.Poi$Container;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * DBFlow definition of {@link TvmDatabase}: its four tables, created in this order, and the Poi
 * container adapter.
 */
public final class TvmDatabase$Database extends DatabaseDefinition {
    public TvmDatabase$Database(DatabaseHolder holder) {
        // Each putDatabaseForTable call lets DBFlow find this database from the model class.
        holder.putDatabaseForTable(Poi.class, this);
        holder.putDatabaseForTable(Facility.class, this);
        holder.putDatabaseForTable(Coordinate.class, this);
        holder.putDatabaseForTable(CacheRequest.class, this);
        // Each adapter receives the holder so it can fetch registered type converters, as
        // CacheRequest$Adapter does for CacheRequestType.
        modelAdapters.put(Poi.class, new Poi$Adapter(holder, this));
        modelAdapters.put(Facility.class, new Facility$Adapter(holder, this));
        modelAdapters.put(Coordinate.class, new Coordinate$Adapter(holder, this));
        modelAdapters.put(CacheRequest.class, new CacheRequest$Adapter(holder, this));
        modelContainerAdapters.put(Poi.class, new Poi$Container(holder, this));
    }

    @Override
    public final String getDatabaseName() {
        return TvmDatabase.NAME;
    }

    @Override
    public final int getDatabaseVersion() {
        // SQLite's upgrade handling compares this number with the version stored in the database
        // file.
        return TvmDatabase.VERSION;
    }
}
