/*
 * Holds one follow-up question text together with two string lists from the JSON keys
 * "answer_tags" and "tags", and carries all three through a Parcel.
 */
package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowupQuestion implements Parcelable {
    @SerializedName("answer_tags")
    private List<String> answerTags;

    @SerializedName("question")
    private String question;

    @SerializedName("tags")
    private List<String> tags;


    protected FollowupQuestion(Parcel in) {
        // Field order here must match writeToParcel: answer tags, then question, then tags. A list
        // written as null comes back as null.
        answerTags = in.createStringArrayList();
        question = in.readString();
        tags = in.createStringArrayList();
    }

    public static final Creator<FollowupQuestion> CREATOR = new Creator<FollowupQuestion>() {
        @Override
        public FollowupQuestion createFromParcel(Parcel in) {
            return new FollowupQuestion(in);
        }

        @Override
        public FollowupQuestion[] newArray(int size) {
            return new FollowupQuestion[size];
        }
    };

    public List<String> getAnswerTags() {
        return answerTags;
    }

    public void setAnswerTags(List<String> answerTags) {
        this.answerTags = answerTags;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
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
        dest.writeStringList(answerTags);
        dest.writeString(question);
        // tags has no setter in this class, so its value comes only from deserialization or from
        // this parcel round trip.
        dest.writeStringList(getTags());
    }
}
