/*
 * Maps type strings such as "TruckParkingFacility" to constants. fromKey matches case-sensitively
 * and returns null, not a default, for unknown or null strings, so callers must check the result.
 */
package co.taltevio.tvm.enums;

public enum ParkingType {
    NOTICE ("Notice"),
    WEATHER_ALERT ("WeatherAlert"),
    TRAFFIC_JAM ("TrafficJam"),
    TRUCK_PARKING_FACILITY ("TruckParkingFacility");

    private String key;
    ParkingType(String key) {
        this.key = key;
    }

    public static ParkingType fromKey(String key) {
        for (ParkingType parkingType : ParkingType.values()) {
            if (parkingType.getKey().equals(key)) {
                return parkingType;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }
}
