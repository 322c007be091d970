package co.taltevio.tvm.models;

import com.google.gson.annotations.SerializedName;

/**
 * A plain latitude/longitude pair, sent as {"lat": ..., "lng": ...}. LocationDeserializer reads
 * every Location through it, including Google's geometry.location, which uses the same keys.
 */
public class Coordinates {

  @SerializedName("lat")
  private double latitude;

  @SerializedName("lng")
  private double longitude;

  public Coordinates(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }
}
