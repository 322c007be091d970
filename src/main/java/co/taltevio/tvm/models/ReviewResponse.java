/*
 * Server reply to a review check. It says whether a review should be shown, carries a time value,
 * the questions to ask and the place being reviewed, and can be parceled between components.
 * writeToParcel and the Parcel constructor must stay in the same field order.
 */
package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewResponse implements Parcelable {

  public static final int RESPONSE_CODE = 3317;

  @SerializedName("should_review")
  private boolean shouldReview;

  @SerializedName("time_to_review")
  private int timeToReview;

  @SerializedName("questions")
  private List<ReviewQuestion> questions;

  @SerializedName("poi")
  private Poi poi;

  /**
   * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
   * later value.
   */
  protected ReviewResponse(Parcel in) {
    // The boolean is stored as a byte, 1 or 0. Any nonzero byte reads back as true.
    shouldReview = in.readByte() != 0;
    timeToReview = in.readInt();
    // Rebuilds each question through ReviewQuestion.CREATOR, which pairs with writeTypedList
    // below.
    questions = in.createTypedArrayList(ReviewQuestion.CREATOR);
    // Poi's class loader is passed so the nested Parcelable can be found when unparceling.
    poi = in.readParcelable(Poi.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (shouldReview ? 1 : 0));
    dest.writeInt(timeToReview);
    dest.writeTypedList(questions);
    dest.writeParcelable(poi, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public boolean shouldReview() {
    return shouldReview;
  }

  public static final Creator<ReviewResponse> CREATOR = new Creator<ReviewResponse>() {
    @Override
    public ReviewResponse createFromParcel(Parcel in) {
      return new ReviewResponse(in);
    }

    @Override
    public ReviewResponse[] newArray(int size) {
      return new ReviewResponse[size];
    }
  };

  public int getTimeToReview() {
    return timeToReview;
  }

  public List<ReviewQuestion> getQuestions() {
    return questions;
  }

  public Poi getPoi() {
    return poi;
  }
}
