// Stand-in for DBFlow 3's FlowManager: init(Context) loads the app's generated holder
// (com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder) and then answers table names,
// adapters, databases and type converters by model class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

public final class FlowManager {
    private static final String HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static Context context;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Call once from Application.onCreate. A second call (a new Application, as in tests) closes
     * the databases opened so far and starts again with a fresh holder.
     */
    public static void init(Context context) {
        DatabaseHolder previous;
        synchronized (FlowManager.class) {
            previous = holder;
        }
        // Closed outside the lock: a database still opening on another thread holds its helper's
        // lock and asks for this one (getHolder), so closing under it could deadlock.
        if (previous != null) {
            for (DatabaseDefinition definition : previous.getDatabaseDefinitions()) {
                definition.close();
            }
        }
        synchronized (FlowManager.class) {
            Context appContext = context.getApplicationContext();
            FlowManager.context = appContext != null ? appContext : context;
            try {
                holder = (DatabaseHolder) Class.forName(HOLDER_CLASS).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                holder = null;
                throw new IllegalStateException("Cannot load " + HOLDER_CLASS, e);
            }
        }
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(Context) was not called");
        }
        return context;
    }

    private static synchronized DatabaseHolder getHolder() {
        if (holder == null) {
            throw new IllegalStateException("FlowManager.init(Context) was not called");
        }
        return holder;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = getHolder().getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException(table.getName() + " is not a registered table");
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    /**
     * Null when the table has no container adapter.
     */
    public static <T> ModelContainerAdapter<T> getContainerAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelContainerAdapterForTable(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return getHolder().getTypeConverterForClass(clazz);
    }
}
