/*
 * Pairs the follow-up question for a positive answer with the one for a negative answer. Both are
 * filled from the JSON keys "positive" and "negative" and passed between components as a
 * Parcelable.
 */
package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Followup implements Parcelable {
    @SerializedName("positive")
    private FollowupQuestion positiveFollowup;

    @SerializedName("negative")
    private FollowupQuestion negativeFollowup;


    /**
     * Reads the two questions in the order writeToParcel writes them. The FollowupQuestion class
     * loader lets the parcel rebuild that type, and a null written by writeParcelable reads back
     * as null.
     */
    protected Followup(Parcel in) {
        positiveFollowup = in.readParcelable(FollowupQuestion.class.getClassLoader());
        negativeFollowup = in.readParcelable(FollowupQuestion.class.getClassLoader());
    }

    public static final Creator<Followup> CREATOR = new Creator<Followup>() {
        @Override
        public Followup createFromParcel(Parcel in) {
            return new Followup(in);
        }

        @Override
        public Followup[] newArray(int size) {
            return new Followup[size];
        }
    };

    public FollowupQuestion getPositiveFollowup() {
        return positiveFollowup;
    }

    public void setPositiveFollowup(FollowupQuestion positiveFollowup) {
        this.positiveFollowup = positiveFollowup;
    }

    public FollowupQuestion getNegativeFollowup() {
        return negativeFollowup;
    }

    public void setNegativeFollowup(FollowupQuestion negativeFollowup) {
        this.negativeFollowup = negativeFollowup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(positiveFollowup, flags);
        dest.writeParcelable(negativeFollowup, flags);
    }
}
