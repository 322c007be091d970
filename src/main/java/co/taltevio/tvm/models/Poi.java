/*
 * Holds one point of interest with parking details. It is filled from JSON through Gson's
 * SerializedName keys, stored in the poi_v2 table through DBFlow's BaseModel, passed between
 * Android components as a Parcelable, and placed on a map as a clustering item. The Facility and
 * Coordinate children sit in package-visible lists that the getters load lazily from the database;
 * Poi$Adapter's delete resets those lists to null, which forces a reload. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.taltevio.tvm.enums.EntryDirection;
import co.taltevio.tvm.enums.Occupancy;
import co.taltevio.tvm.enums.ParkingType;
import co.taltevio.tvm.enums.Priority;
import co.taltevio.tvm.utils.ListUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.clustering.ClusterItem;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class Poi extends BaseModel implements Parcelable, ClusterItem {

    /**
     * Not stored in the table and not written to the parcel, so it is false after either round
     * trip.
     */
    private boolean isFocused;

    private long id; //local db unique

    @SerializedName("title")
    private String title;

    @SerializedName("parking_string_id")
    private String literalId;

    @SerializedName("parking_id")
    private int parkingId;

    /**
     * Package-visible so that Poi$Adapter can reset the cached list; null means the list has not
     * been loaded yet.
     */
    @SerializedName("facilities")
    List<Facility> facilities;

    /**
     * Stored as converted text in the occupancyPrediction column.
     */
    @SerializedName("occupancy")
    private Occupancies occupancyPrediction;

    @SerializedName("current_occupancy_name")
    private Occupancy occupancy;

    @SerializedName("coordinates")
    List<Coordinate> coordinates;

    @SerializedName("number_of_spaces")
    private int spacesNumber;

    @SerializedName("entry_direction")
    private EntryDirection entryDirection;

    @SerializedName("town_name")
    private String townName;

    @SerializedName("type")
    private ParkingType parkingType;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("brand_name")
    private String brandName;

    /**
     * review, userDidReview, sticky, priority, description, icons, startDate, endDate, routeLabel,
     * commentCount and isClosed have no column in poi_v2. They travel in the parcel but are not
     * restored by a database load.
     */
    @SerializedName("review")
    private Review review;

    @SerializedName("user_did_review")
    private boolean userDidReview;

    private boolean isFavorite;

    @SerializedName("poi_id")
    private String uid;

    @SerializedName("sticky")
    private boolean sticky;

    @SerializedName("priority")
    private Priority priority;

    @SerializedName("description")
    private String description;

    @SerializedName("icons")
    private Icons icons;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("route_label")
    private RouteLabel routeLabel;

    @SerializedName("comment_count")
    private int commentCount;

    @SerializedName("isClosed")
    private boolean isClosed;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLiteralId() {
        return literalId;
    }

    public int getParkingId() {
        return parkingId;
    }

    public List<Facility> getFacilities() {
        if (facilities == null) {
            // Queries the Facility rows whose poi column equals this Poi's id. Any non-null list
            // the query returns is cached, so rows added later are not seen until the field is set
            // to null again.
            facilities = new Select().from(Facility.class).where(Facility$Table.poi.is(id)).queryList();
        }
        return facilities;
    }

    public float[] getOccupancyPredictionValues() {
        // Returns null when no prediction is set, rather than an empty array.
        return occupancyPrediction != null ? occupancyPrediction.getOccupancies() : null;
    }

    public Occupancy getOccupancy() {
        // Never returns null: a missing occupancy reads as UNKNOWN, and Poi$Adapter stores that
        // name. writeToParcel uses the raw field, so a null occupancy stays null in a parcel.
        return occupancy == null ? Occupancy.UNKNOWN : occupancy;
    }

    public List<Coordinate> getCoordinates() {
        if (coordinates == null) {
            // The same lazy caching as getFacilities: the query runs only while the field is null.
            coordinates = new Select().from(Coordinate.class).where(Facility$Table.poi.is(id)).queryList();
        }
        return coordinates;
    }

    public int getSpacesNumber() {
        return spacesNumber;
    }

    public EntryDirection getEntryDirection() {
        return entryDirection;
    }

    public String getTownName() {
        return townName;
    }

    public ParkingType getParkingType() {
        return parkingType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLiteralId(String literalId) {
        this.literalId = literalId;
    }

    public void setParkingId(int parkingId) {
        this.parkingId = parkingId;
    }

    public void setFacilities(List<Facility> facilities) {
        this.facilities = facilities;
    }

    public void setOccupancyPrediction(Occupancies occupancyPrediction) {
        this.occupancyPrediction = occupancyPrediction;
    }

    public boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setOccupancy(Occupancy occupancy) {
        this.occupancy = occupancy;
    }

    public void setCoordinates(List<Coordinate> coordinates) {
        this.coordinates = coordinates;
    }

    public void setSpacesNumber(int spacesNumber) {
        this.spacesNumber = spacesNumber;
    }

    public void setEntryDirection(EntryDirection entryDirection) {
        this.entryDirection = entryDirection;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setParkingType(ParkingType parkingType) {
        this.parkingType = parkingType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Occupancies getOccupancyPrediction() {
        return occupancyPrediction;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void setIsFocused(boolean focused) {
        isFocused = focused;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public RouteLabel getRouteLabel() {
        return routeLabel;
    }

    public void setRouteLabel(RouteLabel routeLabel) {
        this.routeLabel = routeLabel;
    }

    public boolean isUserDidReview() {
        return userDidReview;
    }

    public void setUserDidReview(boolean userDidReview) {
        this.userDidReview = userDidReview;
    }

    public Review getReview() {
        return review;
    }

    public void setReview(Review review) {
        this.review = review;
    }

    @Override
    public LatLng getPosition() {
        // The check reads the cached coordinates field instead of calling getCoordinates, so it
        // does not trigger the database query. When the check fails the position is (0, 0); when
        // it passes, the first coordinate supplies the latitude and longitude.
        return (ListUtils.hasItems(coordinates) ?
                new LatLng(getCoordinates().get(0).getLatitude(), getCoordinates().get(0).getLongitude()) :
                new LatLng(0, 0));
    }

    public Icons getIcons() {
        return icons;
    }

    public void setIcons(Icons icons) {
        this.icons = icons;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        this.isClosed = closed;
    }

    @Override
    public boolean equals(Object o) {
        // A null or non-Poi argument, or a Poi without uid, falls back to BaseModel equality. Two
        // Pois are equal when their uid strings match.
        if (o == null || !(o instanceof Poi) || uid == null) {
            return super.equals(o);
        } else {
            return uid.equals(((Poi) o).getUid());
        }
    }

    @Override
    public int hashCode() {
        // Only the uid, which equals compares, so equal Pois share a hash code.
        return uid != null ? uid.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. The Parcel constructor reads the same
        // fields in the same order, so any field that is added or moved must change in both places
        // the same way.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.literalId);
        dest.writeInt(this.parkingId);
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null.
        dest.writeTypedList(this.facilities);
        dest.writeParcelable(this.occupancyPrediction, 0);
        // Enums are written as ordinals, with -1 for null. Reordering the constants of Occupancy,
        // EntryDirection or ParkingType changes what a parcel written earlier decodes to.
        dest.writeInt(this.occupancy == null ? -1 : this.occupancy.ordinal());
        dest.writeTypedList(this.coordinates);
        dest.writeInt(this.spacesNumber);
        dest.writeInt(this.entryDirection == null ? -1 : this.entryDirection.ordinal());
        dest.writeString(this.townName);
        dest.writeInt(this.parkingType == null ? -1 : this.parkingType.ordinal());
        dest.writeString(this.countryCode);
        dest.writeString(this.brandName);
        dest.writeParcelable(this.review, 0);
        dest.writeByte(userDidReview ? (byte) 1 : (byte) 0);
        dest.writeByte(isFavorite ? (byte) 1 : (byte) 0);
        dest.writeString(this.uid);
        dest.writeByte(sticky ? (byte) 1 : (byte) 0);
        // Priority goes through Java serialization instead of an ordinal.
        dest.writeSerializable(this.priority);
        dest.writeString(this.description);
        dest.writeParcelable(this.icons, 0);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeParcelable(this.routeLabel, 0);
        dest.writeInt(this.commentCount);
        dest.writeByte(isClosed ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its default; an id of 0 is what Poi$Adapter's exists treats as not
     * stored.
     */
    public Poi() { }

    protected Poi(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.literalId = in.readString();
        this.parkingId = in.readInt();
        this.facilities = in.createTypedArrayList(Facility.CREATOR);
        this.occupancyPrediction = in.readParcelable(Occupancies.class.getClassLoader());
        int tmpOccupancy = in.readInt();
        // -1 restores null; any other value indexes values(), so an ordinal beyond the constant
        // count throws ArrayIndexOutOfBoundsException.
        this.occupancy = tmpOccupancy == -1 ? null : Occupancy.values()[tmpOccupancy];
        this.coordinates = in.createTypedArrayList(Coordinate.CREATOR);
        this.spacesNumber = in.readInt();
        int tmpEntryDirection = in.readInt();
        this.entryDirection = tmpEntryDirection == -1 ? null : EntryDirection.values()[tmpEntryDirection];
        this.townName = in.readString();
        int tmpParkingType = in.readInt();
        this.parkingType = tmpParkingType == -1 ? null : ParkingType.values()[tmpParkingType];
        this.countryCode = in.readString();
        this.brandName = in.readString();
        this.review = in.readParcelable(Review.class.getClassLoader());
        this.userDidReview = in.readByte() != 0;
        this.isFavorite = in.readByte() != 0;
        this.uid = in.readString();
        this.sticky = in.readByte() != 0;
        this.priority = (Priority) in.readSerializable();
        this.description = in.readString();
        this.icons = in.readParcelable(Icons.class.getClassLoader());
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.routeLabel = in.readParcelable(RouteLabel.class.getClassLoader());
        this.commentCount = in.readInt();
        this.isClosed = in.readByte() != 0;
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the protected constructor, and
     * newArray allocates an array of nulls.
     */
    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel source) {
            return new Poi(source);
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };
}
