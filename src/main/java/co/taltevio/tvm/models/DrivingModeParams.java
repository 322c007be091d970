package co.taltevio.tvm.models;

import co.taltevio.tvm.enums.DrivingFilter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks for the POIs within radius metres of the current position ("lat"/"lng"). With a previous
 * position ("previous_lat"/"previous_lng", left out when null) the server can keep only those
 * ahead. Filters go out as their keys through DrivingFiltersSerializer. Serialization only.
 */
public class DrivingModeParams {

  @SerializedName("lat")
  private double latitude;

  @SerializedName("lng")
  private double longitude;

  @SerializedName("previous_lat")
  private Double previousLatitude;

  @SerializedName("previous_lng")
  private Double previousLongitude;

  @SerializedName("radius")
  private int radius;

  @SerializedName("only_favorites")
  private boolean onlyFavorites;

  @SerializedName("filters")
  private List<DrivingFilter> drivingFilters;

  public DrivingModeParams(double latitude, double longitude, int radius, boolean onlyFavorites) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = radius;
    this.onlyFavorites = onlyFavorites;
  }

  public DrivingModeParams(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude,
                           int radius, boolean onlyFavorites) {
    this(toLatitude, toLongitude, radius, onlyFavorites);
    this.previousLatitude = fromLatitude;
    this.previousLongitude = fromLongitude;
  }

  public void setDrivingFilters(List<DrivingFilter> drivingFilters) {
    this.drivingFilters = drivingFilters;
  }
}
