/*
 * Pairs each driving filter with a string key read through getKey. UNKNOWN carries an empty key,
 * and there is no lookup from key to constant.
 */
package co.taltevio.tvm.enums;

public enum DrivingFilter {
    TRAFFIC_JAMS ("TrafficJams"),
    PARKING_LOTS ("ParkingLots"),
    ROADWORKS("Roadworks"),
    DANGEROUS_SITUATIONS("DangerousSituations"),
    WIND_ALARM("WindAlarm"),
    STEEP_CLIFF("SteepCliff"),
    UNKNOWN ("");


    private String key;
    DrivingFilter(String key) {
        this.key = key;

    }
    public String getKey() {
        return key;
    }
}
