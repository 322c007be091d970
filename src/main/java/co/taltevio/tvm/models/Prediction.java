/*
 * Holds one place-search suggestion, its description text and place id, read from JSON and passed
 * between Android components as a Parcelable. City and country are not in the JSON; they are cut
 * from the description the first time either getter is called. Both are then cached in fields, so
 * a parceled copy keeps them. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Prediction implements Parcelable {

  @SerializedName("description")
  private String description;

  @SerializedName("place_id")
  private String placeId;

  private String city;

  private String country;

  public String getPlaceId() {
    return placeId;
  }

  public String getDescription() {
    return description;
  }

  /**
   * If the description is null, city stays null and every call tries the split again.
   */
  public String getCity() {
    if (city == null) {
      splitDescription();
    }
    return city;
  }

  /**
   * When the description has no comma, country stays null and each call splits again without
   * changing anything.
   */
  public String getCountry() {
    if (country == null) {
      splitDescription();
    }
    return country;
  }

  /**
   * Splits on commas and trims each end. The first piece is the city and the last is the country.
   * For example, "Paris, Ile-de-France, France" gives city "Paris" and country "France". A single
   * piece sets only the city.
   */
  private void splitDescription() {
    String[] tokens = description != null ? description.split(",") : null;
    if (tokens != null && tokens.length > 0) {
      city = tokens[0].trim();
      if (tokens.length > 1) {
        country = tokens[tokens.length - 1].trim();
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes description, placeId, city and country in this order, which the Parcel constructor
   * below reads back.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.description);
    dest.writeString(this.placeId);
    dest.writeString(this.city);
    dest.writeString(this.country);
  }

  public Prediction() {
  }

  protected Prediction(Parcel in) {
    this.description = in.readString();
    this.placeId = in.readString();
    this.city = in.readString();
    this.country = in.readString();
  }

  public static final Parcelable.Creator<Prediction> CREATOR = new Parcelable.Creator<Prediction>() {
    @Override
    public Prediction createFromParcel(Parcel source) {
      return new Prediction(source);
    }

    @Override
    public Prediction[] newArray(int size) {
      return new Prediction[size];
    }
  };
}
