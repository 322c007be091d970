// Part of the stand-in of the app's backend and Google web APIs for tests and the start command
// (BackendStub): the geometry and sun-time arithmetic behind its answers.
// Start command: see BackendStub (BackendStub.start(port), or its main method).
package co.taltevio.tvm.stub.server;

import java.time.LocalDate;

/**
 * Distances on a sphere, bearings, distance to a road segment, and sunrise and sunset times.
 */
final class Geo {

    private static final double EARTH_RADIUS_M = 6371000.0;

    /** Julian date of 2000-01-01 12:00 UTC (J2000), and of the Unix epoch. */
    private static final double J2000 = 2451545.0;
    private static final double JD_UNIX_EPOCH = 2440587.5;

    private Geo() {
    }

    /**
     * Great-circle (haversine) distance in metres.
     */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * Initial bearing from the first point to the second, in degrees clockwise from north, 0 to 360.
     */
    static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double f1 = Math.toRadians(lat1);
        double f2 = Math.toRadians(lat2);
        double dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(f2);
        double x = Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /**
     * Smallest angle between two bearings, 0 to 180.
     */
    static double angleBetween(double bearing1, double bearing2) {
        double d = Math.abs(bearing1 - bearing2) % 360;
        return d > 180 ? 360 - d : d;
    }

    /**
     * Distance in metres from point p to the segment a-b, on a local flat projection around p
     * (good to well under a percent for segments of some tens of kilometres).
     */
    static double distanceToSegment(double lat, double lng, double aLat, double aLng, double bLat, double bLng) {
        double mPerDegLat = 111320.0;
        double mPerDegLng = 111320.0 * Math.cos(Math.toRadians(lat));
        double ax = (aLng - lng) * mPerDegLng;
        double ay = (aLat - lat) * mPerDegLat;
        double bx = (bLng - lng) * mPerDegLng;
        double by = (bLat - lat) * mPerDegLat;
        double dx = bx - ax;
        double dy = by - ay;
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / lengthSquared));
        double cx = ax + t * dx;
        double cy = ay + t * dy;
        return Math.sqrt(cx * cx + cy * cy);
    }

    /**
     * Sunrise and sunset of the given (UTC) date at the place, as epoch milliseconds, with the
     * usual sunrise equation (mean anomaly, equation of centre, ecliptic longitude, solar transit,
     * declination, hour angle at -0.833 degrees for refraction and the sun's disc). Null when the
     * sun does not rise or set that day (polar day or night).
     */
    static long[] sunriseSunset(double lat, double lng, LocalDate date) {
        double n = date.toEpochDay() - LocalDate.of(2000, 1, 1).toEpochDay();
        double meanSolarNoon = n - lng / 360.0;
        double m = Math.toRadians((357.5291 + 0.98560028 * meanSolarNoon) % 360);
        double c = 1.9148 * Math.sin(m) + 0.0200 * Math.sin(2 * m) + 0.0003 * Math.sin(3 * m);
        double lambda = Math.toRadians((Math.toDegrees(m) + c + 180 + 102.9372) % 360);
        double transit = J2000 + meanSolarNoon + 0.0053 * Math.sin(m) - 0.0069 * Math.sin(2 * lambda);
        double sinDeclination = Math.sin(lambda) * Math.sin(Math.toRadians(23.44));
        double cosDeclination = Math.cos(Math.asin(sinDeclination));
        double phi = Math.toRadians(lat);
        double cosHourAngle = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * sinDeclination)
                / (Math.cos(phi) * cosDeclination);
        if (cosHourAngle < -1 || cosHourAngle > 1) {
            return null;
        }
        double hourAngleDays = Math.toDegrees(Math.acos(cosHourAngle)) / 360.0;
        return new long[]{julianToMillis(transit - hourAngleDays), julianToMillis(transit + hourAngleDays)};
    }

    private static long julianToMillis(double julianDate) {
        return Math.round((julianDate - JD_UNIX_EPOCH) * 86400000.0);
    }
}
