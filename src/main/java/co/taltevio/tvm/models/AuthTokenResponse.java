package co.taltevio.tvm.models;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth token read from the token endpoint. expires_in is relative (seconds from now), so
 * updateExpires must run once on receipt to turn it into an absolute time.
 */
public class AuthTokenResponse {

  @SerializedName("access_token")
  private String accessToken;

  @SerializedName("token_type")
  private String tokenType;

  @SerializedName("expires_in")
  private long expiresIn;

  /**
   * Not read from JSON: the wall-clock time in milliseconds at which the token expires, 0 until
   * updateExpires runs.
   */
  private long expires;

  /**
   * Counts expires_in from now, so call it when the response arrives.
   */
  public void updateExpires() {
    expires = System.currentTimeMillis() + expiresIn * 1000L;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getTokenType() {
    return tokenType;
  }

  public long getExpiresIn() {
    return expiresIn;
  }

  public long getExpires() {
    return expires;
  }
}
