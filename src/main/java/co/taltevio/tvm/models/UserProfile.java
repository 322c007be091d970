package co.taltevio.tvm.models;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's (or another trucker's) profile. It is read from JSON and also sent back as a partial
 * update: fields left null, visibility included, are not sent, so a profile holding only an image
 * or only the visibility changes just that. location is read through LocationDeserializer.
 */
public class UserProfile implements Parcelable {
    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("image")
    private String image;

    @SerializedName("trucks")
    private List<Truck> trucks;

    @SerializedName("visibility")
    private Boolean visibility;

    @SerializedName("location")
    private Location location;

    public UserProfile() {
    }

    /**
     * Reads in the order writeToParcel writes. A null truck list comes back as null.
     */
    protected UserProfile(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        image = in.readString();
        trucks = in.createTypedArrayList(Truck.CREATOR);
        visibility = (Boolean) in.readValue(Boolean.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Truck> getTrucks() {
        return trucks;
    }

    public void setTrucks(List<Truck> trucks) {
        this.trucks = trucks;
    }

    /**
     * A profile that did not say reads as not visible.
     */
    public boolean getVisibility() {
        return visibility != null && visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    /**
     * Null when the server sent no location.
     */
    public Location getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(image);
        dest.writeTypedList(trucks);
        dest.writeValue(visibility);
        dest.writeParcelable(location, flags);
    }
}
