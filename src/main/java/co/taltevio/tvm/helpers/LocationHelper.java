/*
 * Static location utilities for map and POI screens. They format meter distances as "m" or "km"
 * text, map the bearing between two points to one of eight Compass sectors, check whether device
 * location is switched on, and measure distances between Location, LatLng and Coordinate values.
 * Every LatLng or Coordinate variant copies latitude and longitude into a Location and ends in
 * Location.distanceTo, so all distances are in meters. Traffic-jam coordinate lists are reduced to
 * one endpoint before measuring. No state is kept, and the class cannot be instantiated.
 */
package co.taltevio.tvm.helpers;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import co.taltevio.tvm.Constants;
import co.taltevio.tvm.enums.Compass;
import co.taltevio.tvm.models.Coordinate;
import co.taltevio.tvm.utils.ListUtils;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

public class LocationHelper {

    /**
     * Threshold and divisor for km display: 1000 m and above render as kilometers.
     */
    public static final int METERS_IN_KM = 1000;
    public static final int DISTANCE_RELOAD_OFFSET = 50000;
    /**
     * Added to negative bearings to move them into the 0 to 360 range; also the upper bound of the
     * wrapped north sector.
     */
    public static final float CIRCLE_OFFSET = 360;

    /**
     * Sector boundaries, 45 degrees apart and halfway between compass points, so each of the eight
     * directions covers the 45-degree arc centered on it; for example NNE to ENE is the NE arc.
     */
    public static final float NNE = 22.5f;
    public static final float ENE = 67.5f;
    public static final float ESE = 112.5f;
    public static final float SSE = 157.5f;
    public static final float SSW = 202.5f;
    public static final float WSW = 247.5f;
    public static final float WNW = 292.5f;
    public static final float NNW = 337.5f;

    private LocationHelper() {
    }

    /**
     * Convert meters to representable String version (km/m).
     *
     * @param distance in meters
     * @return predefined string based on distance >=1000
     */
    public static String getDistanceFormatted(float distance) {
        String distanceFormatted;

        // Worked: 1234 m gives "1.2 km" and exactly 1000 gives "1.0 km", while 999.9 m loses its
        // fraction in the int cast and gives "999 m". String.format uses the default locale, so
        // the km decimal separator follows the device language.
        if (distance >= METERS_IN_KM) {
            distanceFormatted = String.format("%.1f km", distance / METERS_IN_KM);
        } else {
            distanceFormatted = String.format("%d m", (int) (distance));
        }

        return distanceFormatted;
    }

    public static String getDistanceFormatted(Location currentLocation, Location poiLocation) {
        String distanceFormatted = "";

        // A missing location on either side yields an empty string rather than a distance.
        if (currentLocation != null && poiLocation != null) {
            distanceFormatted = getDistanceFormatted(currentLocation.distanceTo(poiLocation));
        }

        return distanceFormatted;
    }

    /**
     * Wraps the coordinate in a Location and reuses the null-checked overload; the coordinate
     * itself must be non-null because its getters are called directly.
     */
    public static String getDistanceFormatted(Location currentLocation, Coordinate poiCoordinate) {
        Location poiLocation = new Location("");
        poiLocation.setLatitude(poiCoordinate.getLatitude());
        poiLocation.setLongitude(poiCoordinate.getLongitude());

        return getDistanceFormatted(currentLocation, poiLocation);
    }

    public static Compass getPoiDirection(Location currentLocation, Location location) {
        // North is the fallback returned when either location is null.
        Compass direction = Compass.N;

        if (currentLocation != null && location != null) {
            // bearingTo returns degrees east of true north in the range -180 to 180.
            float theta = currentLocation.bearingTo(location);

            // + 360 circle degrees
            if (theta < 0) {
                theta += CIRCLE_OFFSET;
            }

            // North is the only sector that spans the wrap point, so it is tested as two ranges:
            // from NNW up to 360, and from the Compass.N angle up to NNE. Worked: a bearing of -30
            // becomes 330, fails every earlier test, and falls to NW in the final else.
            if ((theta >= NNW && theta < CIRCLE_OFFSET) ||
                    (theta >= Compass.N.getAngle() && theta < NNE)) {
                direction = Compass.N;
            } else if (theta >= NNE && theta < ENE) {
                direction = Compass.NE;
            } else if (theta >= ENE && theta < ESE) {
                direction = Compass.E;
            } else if (theta >= ESE && theta < SSE) {
                direction = Compass.SE;
            } else if (theta >= SSE && theta < SSW) {
                direction = Compass.S;
            } else if (theta >= SSW && theta < WSW) {
                direction = Compass.SW;
            } else if (theta >= WSW && theta < WNW) {
                direction = Compass.W;
            } else {
                direction = Compass.NW;
            }
        }

        return direction;
    }

    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        String locationProviders;
        boolean isEnabled;

        // API 19 introduced the single LOCATION_MODE setting; older devices only expose the list
        // of allowed providers, where any non-empty value means some provider is on.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // If the setting is missing, the exception is logged and locationMode stays 0,
                // which is below the threshold, so location is reported as disabled.
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            // Sensors-only mode counts as disabled
            isEnabled = locationMode > Settings.Secure.LOCATION_MODE_SENSORS_ONLY;
        } else {
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            isEnabled = !TextUtils.isEmpty(locationProviders);
        }

        return isEnabled;
    }

    /**
     * Both points are wrapped in Locations so the result comes from Location.distanceTo in meters.
     */
    public static float getDistance(LatLng a, LatLng b) {
        Location locationA = new Location("");
        locationA.setLatitude(a.latitude);
        locationA.setLongitude(a.longitude);

        Location locationB = new Location("");
        locationB.setLatitude(b.latitude);
        locationB.setLongitude(b.longitude);

        return getDistance(locationA, locationB);
    }

    public static float getDistance(Location locationA, Location locationB) {
        return locationA.distanceTo(locationB);
    }

    /**
     * Reloads when the camera target or the zoom changed.
     */
    public static boolean shouldReloadData(CameraPosition cameraPosition, LatLng lastTarget, float lastZoom) {
        // The comparison is exact: any change in the target LatLng or any float difference in
        // zoom, however small, returns true; only an identical position returns false.
        return !cameraPosition.target.equals(lastTarget)
                || cameraPosition.zoom != lastZoom;
    }

    /**
     * Calculate distance between current device location and POI coordinate
     *
     * @param currentLocation device current location
     * @param poiCoordinate   coordinate for which we want to calculate distance
     * @return distance between the locations in meters
     */
    public static float getDistance(Location currentLocation, Coordinate poiCoordinate) {
        return getDistance(currentLocation, getLocationFromCoordinate(poiCoordinate));
    }

    public static float getDistance(Coordinate currentLocation, Coordinate poiCoordinate) {
        return getDistance(getLocationFromCoordinate(currentLocation), getLocationFromCoordinate(poiCoordinate));
    }

    public static float getDistance(Location currentLocation, List<Coordinate> coordinateList) {
        // When ListUtils reports the list empty, the result is zero meters; a single coordinate is
        // measured directly; longer lists are reduced to one endpoint by
        // getCoordinateForTrafficJam.
        if (ListUtils.isEmpty(coordinateList)) {
            return 0;
        }

        if (coordinateList.size() == 1) {
            return getDistance(currentLocation, coordinateList.get(0));
        }

        return getDistance(currentLocation, getCoordinateForTrafficJam(currentLocation, coordinateList));
    }

    public static Coordinate getCoordinateForTrafficJam(Location location, List<Coordinate> coordinateList) {
        if (ListUtils.isEmpty(coordinateList)) {
            return null;
        }

        if (coordinateList.size() == 1) {
            return coordinateList.get(0);
        }

        // Only the two endpoints are considered; intermediate coordinates are ignored.
        Coordinate firstCoordinate = coordinateList.get(0);
        Coordinate lastCoordinate = coordinateList.get(coordinateList.size() - 1);

        float segmentDistance = getDistance(firstCoordinate, lastCoordinate);
        float firstCoordinateDistance = getDistance(location, firstCoordinate);
        float lastCoordinateDistance = getDistance(location, lastCoordinate);

        // The first endpoint is picked when the device is farther from either endpoint than the
        // endpoints are from each other; otherwise the last is picked. Worked: endpoints 500 m
        // apart, device 800 m from the first and 300 m from the last gives 500 < 800, so the
        // first; device 300 m and 250 m away gives the last.
        if (segmentDistance < firstCoordinateDistance || segmentDistance < lastCoordinateDistance) {
            return firstCoordinate;
        } else {
            return lastCoordinate;
        }
    }

    /**
     * Null in gives null out, so callers passing the result on must handle a null Location.
     */
    public static Location getLocationFromCoordinate(Coordinate poiCoordinate) {
        Location location = null;
        if (poiCoordinate != null) {
            location = new Location("");
            location.setLatitude(poiCoordinate.getLatitude());
            location.setLongitude(poiCoordinate.getLongitude());
        }

        return location;
    }

    public static Uri getDirectionsUri(double latitude, double longitude) {
        // Locale.ENGLISH keeps a dot as the decimal separator, so the comma between latitude and
        // longitude stays the only comma; %f writes six decimals, so latitude 1.5 becomes
        // 1.500000.
        String directionUri = String.format(Locale.ENGLISH, "google.navigation:q=%f,%f", latitude, longitude);

        return Uri.parse(directionUri);
    }

    public static LatLng getLatLng(Location location) {
        // A null location falls back to the Constants.NETHERLANDS point instead of returning null.
        return location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : Constants.NETHERLANDS;
    }
}
