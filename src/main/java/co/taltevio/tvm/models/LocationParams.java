package co.taltevio.tvm.models;

import com.google.gson.annotations.SerializedName;

/**
 * Sent as {"lat": ..., "lng": ...} to ask for a review at a location. Serialization only.
 */
public class LocationParams {

  @SerializedName("lat")
  private double latitude;

  @SerializedName("lng")
  private double longitude;

  public LocationParams(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

}
