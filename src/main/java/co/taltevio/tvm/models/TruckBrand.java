package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A truck make as read from JSON. "model" holds the make's name (it becomes a Truck's brand),
 * "image" its logo path and "types" the names of its models.
 */
public class TruckBrand implements Parcelable {
    @SerializedName("model")
    private String model;

    @SerializedName("image")
    private String image;

    @SerializedName("types")
    private List<String> types;

    /**
     * Reads in the order writeToParcel writes. A null type list comes back as null.
     */
    protected TruckBrand(Parcel in) {
        model = in.readString();
        image = in.readString();
        types = in.createStringArrayList();
    }

    public static final Creator<TruckBrand> CREATOR = new Creator<TruckBrand>() {
        @Override
        public TruckBrand createFromParcel(Parcel in) {
            return new TruckBrand(in);
        }

        @Override
        public TruckBrand[] newArray(int size) {
            return new TruckBrand[size];
        }
    };

    public String getModel() {
        return model;
    }

    public String getImage() {
        return image;
    }

    public List<String> getTypes() {
        return types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(model);
        dest.writeString(image);
        dest.writeStringList(types);
    }
}
