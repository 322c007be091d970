/*
 * Obtains an auth token from the backend using a user's client id and secret. getToken passes the
 * User to startInteraction, whose makeCall sends those two credentials with the fixed
 * client_credentials grant type through the ApiService.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.AuthTokenResponse;
import co.taltevio.tvm.models.User;
import co.taltevio.tvm.mvp.interactors.TokenInteractor;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class TokenInteractorImpl extends RetrofitInteractor<User,
        AuthTokenResponse> implements TokenInteractor  {

    @Inject
    public TokenInteractorImpl(ApiService apiService) {
        super(apiService);
    }

    /**
     * The grant type is the same for every user; a null user fails here when its getters are
     * called.
     */
    @NotNull
    @Override
    public Call<AuthTokenResponse> makeCall(User user) {
        return getService().getAuthToken(user.getClientId(), user.getClientSecret(),
            "client_credentials" );
    }

    @Override
    public void getToken(User user, ResponseListener<AuthTokenResponse> responseListener) {

        startInteraction(user, responseListener);
    }
}
