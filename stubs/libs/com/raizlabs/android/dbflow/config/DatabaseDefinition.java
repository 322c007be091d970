// Stand-in for DBFlow 3's DatabaseDefinition: one SQLite database. The generated definition
// registers its model and container adapters; the tables are created from the adapters' creation
// queries by an SQLiteOpenHelper on the file named getDatabaseName(), at getDatabaseVersion().
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DatabaseDefinition {
    /**
     * Tables are created in registration order.
     */
    protected final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    protected final Map<Class<?>, ModelContainerAdapter> modelContainerAdapters = new LinkedHashMap<>();

    private SQLiteOpenHelper openHelper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelContainerAdapter<T> getModelContainerAdapterForTable(Class<T> table) {
        return modelContainerAdapters.get(table);
    }

    /**
     * Opens (and on first use creates or upgrades) the database.
     */
    public DatabaseWrapper getWritableDatabase() {
        return new DatabaseWrapper(getOpenHelper().getWritableDatabase());
    }

    private synchronized SQLiteOpenHelper getOpenHelper() {
        if (openHelper == null) {
            openHelper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName(), null, getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // No migrations: every creation query says IF NOT EXISTS, so only the tables
                    // that are missing get created.
                    createTables(db);
                }
            };
        }
        return openHelper;
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter adapter : modelAdapters.values()) {
            db.execSQL(adapter.getCreationQuery());
        }
    }

    synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
    }
}
