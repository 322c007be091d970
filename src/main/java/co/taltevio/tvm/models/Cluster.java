package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Map cluster read from JSON; its identity is the cluster_id string, not its position, amount or
 * range.
 */
public class Cluster extends BaseModel {
    @SerializedName("lat")
    private double currentLatitude;

    @SerializedName("lng")
    private double currentLongitude;

    @SerializedName("amount")
    private int amount;

    @SerializedName("cluster_id")
    private String clusterId;

    @SerializedName("range")
    private String range;

    public double getCurrentLatitude() {
        return currentLatitude;
    }

    public double getCurrentLongitude() {
        return currentLongitude;
    }

    public int getAmount() {
        return amount;
    }

    public String getClusterId() {
        return clusterId;
    }

    public String getRange() {
        return range;
    }

    /**
     * Two clusters are equal when their cluster IDs match, whatever their coordinates, amount or
     * range; anything that is not a Cluster, or a cluster without ID, falls back to reference
     * equality.
     */
    @Override
    public boolean equals(Object object) {
        return object != null && object instanceof Cluster && clusterId != null
                ? clusterId.equals(((Cluster) object).getClusterId())
                : super.equals(object);
    }

    @Override
    public int hashCode() {
        // Only the cluster ID, which equals compares, so equal clusters share a hash code.
        return clusterId != null ? clusterId.hashCode() : 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, because a Parcel carries no
     * field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.currentLatitude);
        dest.writeDouble(this.currentLongitude);
        dest.writeInt(this.amount);
        dest.writeString(this.clusterId);
        dest.writeString(this.range);
    }

    public static final Creator<Cluster> CREATOR = new Creator<Cluster>() {
        @Override
        public Cluster createFromParcel(Parcel in) {
            return new Cluster(in);
        }

        @Override
        public Cluster[] newArray(int size) {
            return new Cluster[size];
        }
    };

    protected Cluster(Parcel in) {
        this.currentLatitude = in.readDouble();
        this.currentLongitude = in.readDouble();
        this.amount = in.readInt();
        this.clusterId = in.readString();
        this.range = in.readString();
    }
}
