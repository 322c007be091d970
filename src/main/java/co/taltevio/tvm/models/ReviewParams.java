/*
 * Request body that wraps a list of answered review questions under the JSON key "questions".
 */
package co.taltevio.tvm.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewParams {

  /**
   * The list is stored as given, without a copy.
   */
  @SerializedName("questions")
  List<ReviewQuestionParams> questions;

  public ReviewParams(List<ReviewQuestionParams> questions) {
    this.questions = questions;
  }

  public List<ReviewQuestionParams> getQuestions() {
    return questions;
  }

  public void setQuestions(List<ReviewQuestionParams> questions) {
    this.questions = questions;
  }
}
