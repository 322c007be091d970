package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Summary of a POI's reviews as read from JSON: the headline text, the positive and negative
 * votes behind it, the number of reviews and their tags.
 */
public class Review implements Parcelable {
    @SerializedName("text")
    private String text;

    @SerializedName("positive")
    private int positive;

    @SerializedName("negative")
    private int negative;

    @SerializedName("count")
    private int count;

    @SerializedName("tags")
    private List<String> tags;

    /**
     * Reads in the order writeToParcel writes. A null tag list comes back as null.
     */
    protected Review(Parcel in) {
        text = in.readString();
        positive = in.readInt();
        negative = in.readInt();
        count = in.readInt();
        tags = in.createStringArrayList();
    }

    public static final Creator<Review> CREATOR = new Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel in) {
            return new Review(in);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };

    public String getText() {
        return text;
    }

    public int getPositive() {
        return positive;
    }

    public int getNegative() {
        return negative;
    }

    public int getCount() {
        return count;
    }

    public List<String> getTags() {
        return tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(positive);
        dest.writeInt(negative);
        dest.writeInt(count);
        dest.writeStringList(tags);
    }
}
