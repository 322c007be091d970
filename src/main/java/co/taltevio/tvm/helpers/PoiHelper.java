/*
 * Stores favorite POIs in the DBFlow database, using the Poi uid as the identity. Adding saves the
 * Poi, then links each of its coordinates and facilities to it and saves them; removing looks the
 * row up by uid and deletes it. Both calls set the in-memory favorite flag first, whatever the
 * database holds.
 */
package co.taltevio.tvm.helpers;

import co.taltevio.tvm.models.Coordinate;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Poi$Table;

import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;

public class PoiHelper {

    private PoiHelper() {
    }

    public static void removeFromFavorites(Poi poi) {
        poi.setIsFavorite(false);

        Poi storedPoi = new Select().from(Poi.class).where(Poi$Table.uid.is(poi.getUid())).querySingle();
        if (storedPoi != null) {
            storedPoi.delete();
        }
    }

    public static void addToFavorites(Poi poi) {
        poi.setIsFavorite(true);

        if (!isPoiFavorite(poi)) {
            poi.save();

            for (Coordinate coordinate : poi.getCoordinates()) {
                coordinate.associatePoi(poi);
                coordinate.save();
            }

            for (Facility facility : poi.getFacilities()) {
                facility.associatePoi(poi);
                facility.save();
            }
        }
    }

    public static boolean isPoiFavorite(Poi poi) {

        return new Select(Method.count()).from(Poi.class).where(Poi$Table.uid.is(poi.getUid())).count() > 0;
    }
}
