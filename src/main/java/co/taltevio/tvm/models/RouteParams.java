package co.taltevio.tvm.models;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the road at the current position, sent as "lat"/"lng". When a previous position is
 * known it goes in "previous_lat"/"previous_lng" so the direction of travel is known; otherwise
 * both stay null and Gson leaves them out. Serialization only.
 */
public class RouteParams {

  @SerializedName("lat")
  private double latitude;

  @SerializedName("lng")
  private double longitude;

  @SerializedName("previous_lat")
  private Double previousLatitude;

  @SerializedName("previous_lng")
  private Double previousLongitude;

  public RouteParams(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public RouteParams(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
    this(toLatitude, toLongitude);
    this.previousLatitude = fromLatitude;
    this.previousLongitude = fromLongitude;
  }

}
