// Stand-in for DBFlow 3's BaseModel: a table row that saves, inserts, updates, deletes and checks
// itself through its class's ModelAdapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public abstract class BaseModel {
    /**
     * Transient, and also skipped by the app's Gson exclusion strategy.
     */
    private transient ModelAdapter modelAdapter;

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> getModelAdapter() {
        if (modelAdapter == null) {
            modelAdapter = FlowManager.getModelAdapter(getClass());
        }
        return modelAdapter;
    }

    /**
     * Updates the row when it exists, inserts it otherwise.
     */
    public void save() {
        getModelAdapter().save(this);
    }

    public void insert() {
        getModelAdapter().insert(this);
    }

    public void update() {
        getModelAdapter().update(this);
    }

    public void delete() {
        getModelAdapter().delete(this);
    }

    public boolean exists() {
        return getModelAdapter().exists(this);
    }
}
