/*
 * Fills the DBFlow holder's converter table with one converter for each of six mapped types (four
 * app enums, Location and Occupancies), then constructs the database definition with this holder.
 * The definition object is not kept in a field; it is passed this holder while the converter table
 * is already full.
 */
package com.raizlabs.android.dbflow.config;

import android.location.Location;

import co.taltevio.tvm.database.TvmDatabase$Database;
import co.taltevio.tvm.database.converters.CacheRequestTypeConverter;
import co.taltevio.tvm.database.converters.EntryDirectionTypeConverter;
import co.taltevio.tvm.database.converters.LocationTypeConverter;
import co.taltevio.tvm.database.converters.OccupanciesTypeConverter;
import co.taltevio.tvm.database.converters.OccupancyTypeConverter;
import co.taltevio.tvm.database.converters.ParkingTypeConverter;
import co.taltevio.tvm.enums.CacheRequestType;
import co.taltevio.tvm.enums.EntryDirection;
import co.taltevio.tvm.enums.Occupancy;
import co.taltevio.tvm.enums.ParkingType;
import co.taltevio.tvm.models.Occupancies;

/**
 * The app's DBFlow holder, which FlowManager.init loads by this name. The converters are
 * registered before the database definition, because its adapters look them up when they are
 * constructed.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        typeConverters.put(CacheRequestType.class, new CacheRequestTypeConverter());
        typeConverters.put(EntryDirection.class, new EntryDirectionTypeConverter());
        typeConverters.put(Location.class, new LocationTypeConverter());
        typeConverters.put(Occupancies.class, new OccupanciesTypeConverter());
        typeConverters.put(Occupancy.class, new OccupancyTypeConverter());
        typeConverters.put(ParkingType.class, new ParkingTypeConverter());
        new TvmDatabase$Database(this);
    }
}
