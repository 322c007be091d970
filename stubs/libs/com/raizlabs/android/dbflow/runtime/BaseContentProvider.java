// Stand-in for DBFlow 3's BaseContentProvider: only its PropertyConverter, which the generated
// $Table classes expose to turn a column name into its property. No content provider is offered.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public final class BaseContentProvider {

    private BaseContentProvider() {
    }

    public interface PropertyConverter {
        IProperty fromName(String name);
    }
}
