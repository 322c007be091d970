/*
 * API credentials: a client id and a client secret derived from it by encrypting the id with
 * CryptoHelper. The object is Serializable so it can be stored or passed whole.
 */
package co.taltevio.tvm.models;

import android.text.TextUtils;

import co.taltevio.tvm.helpers.CryptoHelper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.security.GeneralSecurityException;

import timber.log.Timber;

public class User implements Serializable {

  @SerializedName("client_id")
  private String clientId;

  @SerializedName("client_secret")
  private String clientSecret;

  /**
   * Needs a non-empty client id, or it throws IllegalStateException. If encryption throws
   * GeneralSecurityException, the error is only logged and clientSecret keeps its previous value,
   * which is null if no secret was ever set, so callers should check getClientSecret afterwards.
   */
  public void generateClientSecret() throws IllegalStateException {
    if (TextUtils.isEmpty(clientId)) {
      throw new IllegalStateException();
    }

    try {
      clientSecret = CryptoHelper.encrypt(clientId);
    } catch (GeneralSecurityException e) {
      Timber.e(e, e.getMessage());
    }
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public String getClientSecret() {
    return clientSecret;
  }

  public String getClientId() {
    return clientId;
  }
}
