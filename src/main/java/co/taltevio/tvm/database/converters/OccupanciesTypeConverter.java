/*
 * Stores an Occupancies value as comma-separated text built from its array and reads it back
 * through FloatHelper.getParsedOccupancyValues.
 */
package co.taltevio.tvm.database.converters;

import co.taltevio.tvm.helpers.FloatHelper;
import co.taltevio.tvm.models.Occupancies;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class OccupanciesTypeConverter extends TypeConverter<String, Occupancies> {

    @Override
    public String getDBValue(Occupancies model) {
        String occupanciesString = null;
        // A null model, a null array and an empty array all store null rather than an empty
        // string.
        if (model != null && model.getOccupancies() != null && model.getOccupancies().length != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < model.getOccupancies().length; i++) {
                builder.append(model.getOccupancies()[i]);
                // A comma follows every value except the last, so a three-element array yields
                // three values separated by two commas with no trailing comma.
                if (i != model.getOccupancies().length - 1) {
                    builder.append(",");
                }
            }
            occupanciesString = builder.toString();
        }
        return occupanciesString;
    }

    @Override
    public Occupancies getModelValue(String data) {
        return FloatHelper.getParsedOccupancyValues(data);
    }

}
