/*
 * Holds the strings read from the JSON keys "timeline_icon" and "detail_icon", with setters to
 * replace either one, and passes them through a Parcel.
 */
package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Icons implements Parcelable{
    @SerializedName("timeline_icon")
    private String timelineIcon;

    @SerializedName("detail_icon")
    private String detailIcon;

    public Icons(String timelineIcon, String detailIcon) {
        this.timelineIcon = timelineIcon;
        this.detailIcon = detailIcon;
    }

    /**
     * Reads timeline first, then detail, the same order writeToParcel writes them; swapping either
     * side would exchange the two icons.
     */
    protected Icons(Parcel in) {
        timelineIcon = in.readString();
        detailIcon = in.readString();
    }

    public static final Creator<Icons> CREATOR = new Creator<Icons>() {
        @Override
        public Icons createFromParcel(Parcel in) {
            return new Icons(in);
        }

        @Override
        public Icons[] newArray(int size) {
            return new Icons[size];
        }
    };

    public String getTimelineIcon() {
        return timelineIcon;
    }

    public void setTimelineIcon(String timelineIcon) {
        this.timelineIcon = timelineIcon;
    }

    public String getDetailIcon() {
        return detailIcon;
    }

    public void setDetailIcon(String detailIcon) {
        this.detailIcon = detailIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either value may be null; writeString and readString carry null through unchanged.
        dest.writeString(timelineIcon);
        dest.writeString(detailIcon);
    }
}
