/*
 * Request body carrying a coordinate, serialized under the short JSON keys "lat" and "lng".
 */
package co.taltevio.tvm.models;

import com.google.gson.annotations.SerializedName;

public class SunriseRequest {

  @SerializedName("lat")
  private double latitude;

  @SerializedName("lng")
  private double longitude;

  public SunriseRequest(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

}
