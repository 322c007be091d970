/*
 * Parses a bracketed, comma-separated list of numbers such as "[0.5,1,2]" into an Occupancies
 * object.
 */
package co.taltevio.tvm.helpers;

import co.taltevio.tvm.models.Occupancies;

public class FloatHelper {

    public static final String DELIMITER = ",";

    private FloatHelper() {
    }

    /**
     * Null or empty input returns null, while "[]" returns an Occupancies on which set was never
     * called.
     */
    public static Occupancies getParsedOccupancyValues(final String occupancyValues) {
        final Occupancies occupancies;

        if (occupancyValues != null && occupancyValues.length() != 0) {
            // Removes every '[' and ']' anywhere in the string, e.g. "[1.5,2]" becomes "1.5,2".
            final String occupancyValuesEscaped = occupancyValues.replaceAll("[\\]|\\[]", "");
            final String[] occupancyValuesSplit = occupancyValuesEscaped.split(DELIMITER);

            occupancies = new Occupancies();

            // split always yields at least one element, so an empty list such as "[]" is skipped
            // here rather than passed to parseFloat("").
            if (occupancyValuesSplit.length > 0 && occupancyValuesEscaped.length() != 0) {

                final float[] heights = new float[occupancyValuesSplit.length];

                int i = 0;
                for (final String height : occupancyValuesSplit) {
                    // A non-numeric item such as "a" throws NumberFormatException out of this
                    // method, and so does the empty middle item of "1,,2".
                    heights[i] = Float.parseFloat(height);
                    i++;
                }

                occupancies.set(heights);
            }
        } else {
            occupancies = null;
        }
        return occupancies;
    }

}
