package co.taltevio.tvm.models;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * The next sunrise and sunset, read through DateTimeDeserializer ("yyyy-MM-dd HH:mm:ss Z"). Either
 * is null when missing from the JSON.
 */
public class SunriseResponse {

  @SerializedName("sunrise")
  private DateTime sunrise;

  @SerializedName("sunset")
  private DateTime sunset;

  public DateTime getSunrise() {
    return sunrise;
  }

  public DateTime getSunset() {
    return sunset;
  }
}
