// Stand-in for DBFlow 3's TypeConverter: turns a model value into the value stored in its column
// and back. The project's converters extend it; the generated holder registers them by model class.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
