package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One review question as read from JSON. Its id goes back with the answer; followup, when present,
 * holds the tag questions asked after a like or a dislike.
 */
public class ReviewQuestion implements Parcelable {
    @SerializedName("id")
    private String id;

    @SerializedName("question")
    private String question;

    @SerializedName("followup")
    private Followup followup;

    /**
     * Reads in the order writeToParcel writes: id, question, followup.
     */
    protected ReviewQuestion(Parcel in) {
        id = in.readString();
        question = in.readString();
        followup = in.readParcelable(Followup.class.getClassLoader());
    }

    public static final Creator<ReviewQuestion> CREATOR = new Creator<ReviewQuestion>() {
        @Override
        public ReviewQuestion createFromParcel(Parcel in) {
            return new ReviewQuestion(in);
        }

        @Override
        public ReviewQuestion[] newArray(int size) {
            return new ReviewQuestion[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public Followup getFollowup() {
        return followup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(question);
        dest.writeParcelable(followup, flags);
    }
}
