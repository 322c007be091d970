package co.taltevio.tvm.models;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

/**
 * One point of a Poi's "coordinates" array. It is a DBFlow row of the Coordinate table, linked to
 * its Poi through the poi column, and a Gson/Parcelable model.
 */
public class Coordinate extends BaseModel implements Parcelable {
    public static final Parcelable.Creator<Coordinate> CREATOR = new Parcelable.Creator<Coordinate>() {
        @Override
        public Coordinate createFromParcel(Parcel source) {
            return new Coordinate(source);
        }

        @Override
        public Coordinate[] newArray(int size) {
            return new Coordinate[size];
        }
    };

    /**
     * Row ID filled in by the generated adapter after insert; it stays 0 until then and is not
     * parcelled.
     */
    long id;

    @SerializedName("lat")
    private double latitude;

    @SerializedName("lng")
    private double longitude;

    /**
     * Holds only the parent Poi's id, so the row links to a Poi without loading it.
     */
    ForeignKeyContainer<Poi> poiForeignKeyContainer;

    public Coordinate() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * A new Location with only latitude and longitude set.
     */
    public Location getLocation() {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Replaces any earlier link; poi must be non-null.
     */
    public void associatePoi(Poi poi) {
        poiForeignKeyContainer = new ForeignKeyContainer<>(Poi.class);
        poiForeignKeyContainer.put(Poi$Table.id, poi.getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the JSON fields are parcelled; the row id and the Poi link are not carried across a
     * Parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    protected Coordinate(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }
}
