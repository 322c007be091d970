/*
 * Sends Facebook login parameters to the API. The response body type is Void, so the listener
 * learns only whether the call succeeded.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.FacebookLoginParams;
import co.taltevio.tvm.ui.login.LoginMvp;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class LoginInteractor extends RetrofitInteractor<FacebookLoginParams, Void>
    implements LoginMvp.Interactor {

  @Inject
  public LoginInteractor(ApiService mApiService) {
    super(mApiService);
  }

  @NotNull @Override
  public Call<Void> makeCall(FacebookLoginParams loginParams) {
    // Called with whatever value was given to startInteraction, here the parameters from
    // loginWithFacebook.
    return getService().loginWithFacebookToken(loginParams);
  }

  @Override public void loginWithFacebook(@NotNull FacebookLoginParams params,
      @NotNull ResponseListener<? super Void> responseListener) {
    // The parameters and listener are passed through unchanged; no validation happens in this
    // class.
    startInteraction(params, responseListener);
  }
}
