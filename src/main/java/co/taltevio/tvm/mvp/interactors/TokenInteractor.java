/*
 * Contract for exchanging a User's client credentials for an AuthTokenResponse, delivered through
 * a listener.
 */
package co.taltevio.tvm.mvp.interactors;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.AuthTokenResponse;
import co.taltevio.tvm.models.User;

public interface TokenInteractor extends BaseInteractor {

  void getToken(User user, ResponseListener<AuthTokenResponse> responseListener);
}
