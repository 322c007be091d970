/*
 * Holds one facility type that the app both stores through DBFlow and receives as JSON, where the
 * type string arrives under the key "key". Facility$Adapter reads and writes the package-private
 * id and POI link directly, and uses the getters and setters for the three strings.
 */
package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

public class Facility extends com.raizlabs.android.dbflow.structure.BaseModel implements Parcelable {
    public static final Parcelable.Creator<Facility> CREATOR = new Parcelable.Creator<Facility>() {
        @Override
        public Facility createFromParcel(Parcel source) {
            return new Facility(source);
        }

        @Override
        public Facility[] newArray(int size) {
            return new Facility[size];
        }
    };
    private static final int MULTIPLIER = 31;
    /**
     * Row id; stays 0 until the adapter stores the generated key after an insert.
     */
    long id;
    @SerializedName("key")
    private String facilityType;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    /**
     * Holds only the linked Poi's id, not the Poi itself; it is null while no POI is linked.
     */
    ForeignKeyContainer<Poi> poiForeignKeyContainer;

    public Facility() {
    }

    public Facility(String name) {
        this.name = name;
    }

    public String getFacilityType() {
        return facilityType;
    }

    public String getIcon() {
        return icon;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the three strings cross a parcel, in this order, and the parcel constructor reads
        // them back in the same order; id and the POI link keep their defaults after unparceling.
        dest.writeString(this.facilityType);
        dest.writeString(this.name);
        dest.writeString(this.icon);
    }

    protected Facility(Parcel in) {
        this.facilityType = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
    }

    public void associatePoi(Poi poi) {
        // Replaces any earlier link. poi must not be null, since its id is read at once.
        poiForeignKeyContainer = new ForeignKeyContainer<>(Poi.class);
        poiForeignKeyContainer.put(Poi$Table.id, poi.getId());
    }

    @Override
    public boolean equals(Object object) {
        // Two facilities are equal when their types match, with null matching null; name, icon, id
        // and POI are ignored, and hashCode uses the same single field.
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        Facility facility = (Facility) object;

        return facilityType != null ? facilityType.equals(facility.facilityType) : facility.facilityType == null;

    }

    @Override
    public int hashCode() {
        return facilityType != null ? facilityType.hashCode() : 0;
    }
}
