package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Road sign shown on a POI: the road's name and its sign colour as a "#RRGGBB" string for
 * Color.parseColor.
 */
public class RouteLabel implements Parcelable {
    @SerializedName("route_name")
    private String routeName;

    @SerializedName("color")
    private String color;

    /**
     * Reads routeName then color, the order writeToParcel uses.
     */
    protected RouteLabel(Parcel in) {
        routeName = in.readString();
        color = in.readString();
    }

    public static final Creator<RouteLabel> CREATOR = new Creator<RouteLabel>() {
        @Override
        public RouteLabel createFromParcel(Parcel in) {
            return new RouteLabel(in);
        }

        @Override
        public RouteLabel[] newArray(int size) {
            return new RouteLabel[size];
        }
    };

    public String getRouteName() {
        return routeName;
    }

    public String getColor() {
        return color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(routeName);
        dest.writeString(color);
    }
}
