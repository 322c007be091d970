package co.taltevio.tvm.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to an image upload: the path of the stored image, null if the server sent none.
 */
public class ImageUploadResponse {

  @SerializedName("url")
  private String url;

  public String getUrl() {
    return url;
  }
}
