/*
 * One answered review question in a request: the question id, an optional answer text and optional
 * tag strings, serialized under "id", "answer" and "tags".
 */
package co.taltevio.tvm.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewQuestionParams {

  @SerializedName("id")
  private String id;

  @SerializedName("answer")
  private String answer;

  /**
   * The field name differs from its JSON key "tags".
   */
  @SerializedName("tags")
  private List<String> tagsParams;

  /**
   * Id-only form. Answer and tags stay null until they are set.
   */
  public ReviewQuestionParams(String id) {
    this.id = id;
  }

  public ReviewQuestionParams(String id, String answer, List<String> tagsParams) {
    this.id = id;
    this.answer = answer;
    this.tagsParams = tagsParams;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getAnswer() {
    return answer;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  public List<String> getTagsParams() {
    return tagsParams;
  }

  public void setTagsParams(List<String> tagsParams) {
    this.tagsParams = tagsParams;
  }
}
