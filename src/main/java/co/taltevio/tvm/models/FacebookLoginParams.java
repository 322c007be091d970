package co.taltevio.tvm.models;

import com.google.gson.annotations.SerializedName;

/**
 * Sent as {"token": ...}, the Facebook access token. A null token is left out by Gson.
 */
public class FacebookLoginParams {

  @SerializedName("token")
  private String token;

  public FacebookLoginParams(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
