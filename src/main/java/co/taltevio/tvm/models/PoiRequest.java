/*
 * Builds a request from a latitude, longitude and radius plus the selected facilities. The
 * facilities are reduced to their type strings under the JSON key "facilities", and the request
 * can also travel through a Parcel.
 */
package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.taltevio.tvm.utils.ListUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PoiRequest extends BaseModel {
    @SerializedName("lat")
    private double currentLatitude;

    @SerializedName("lng")
    private double currentLongitude;

    @SerializedName("radius")
    private int requestedRadius;

    @SerializedName("facilities")
    private List<String> facilities;

    public PoiRequest(double currentLatitude, double currentLongitude, int requestedRadius, List<Facility> selectedFacilities) {
        this.currentLatitude = currentLatitude;
        this.currentLongitude = currentLongitude;
        this.requestedRadius = requestedRadius;

        // When ListUtils.hasItems rejects the selection, facilities stays null rather than
        // becoming an empty list. For example, two selected facilities with types a and b give [a,
        // b] in selection order, and a facility without a type adds null.
        if (ListUtils.hasItems(selectedFacilities)) {
            List<String> facilities = new ArrayList<>();

            for (Facility facility : selectedFacilities) {
                facilities.add(facility.getFacilityType());

                this.facilities = facilities;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads the same four values in this order; a null facility list is
        // written and read back as null.
        dest.writeDouble(this.currentLatitude);
        dest.writeDouble(this.currentLongitude);
        dest.writeInt(this.requestedRadius);
        dest.writeStringList(this.facilities);
    }

    public static final Creator<PoiRequest> CREATOR = new Creator<PoiRequest>() {
        @Override
        public PoiRequest createFromParcel(Parcel in) {
            return new PoiRequest(in);
        }

        @Override
        public PoiRequest[] newArray(int size) {
            return new PoiRequest[size];
        }
    };

    protected PoiRequest(Parcel in) {
        this.currentLatitude = in.readDouble();
        this.currentLongitude = in.readDouble();
        this.requestedRadius = in.readInt();
        this.facilities = in.createStringArrayList();
    }
}
