package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's trucks. It is read from the profile JSON and sent back as the body of the
 * truck requests; fields left null are not sent.
 */
public class Truck implements Parcelable {
    @SerializedName("id")
    private String id;

    @SerializedName("brand")
    private String brand;

    @SerializedName("model")
    private String model;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("logo")
    private String logo;

    /**
     * Names only the truck, for a delete request.
     */
    public Truck(String id) {
        this.id = id;
    }

    /**
     * A new truck, before the server has given it an id.
     */
    public Truck(String brand, String model) {
        this.brand = brand;
        this.model = model;
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Truck(Parcel in) {
        id = in.readString();
        brand = in.readString();
        model = in.readString();
        name = in.readString();
        image = in.readString();
        logo = in.readString();
    }

    public static final Creator<Truck> CREATOR = new Creator<Truck>() {
        @Override
        public Truck createFromParcel(Parcel in) {
            return new Truck(in);
        }

        @Override
        public Truck[] newArray(int size) {
            return new Truck[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(logo);
    }
}
