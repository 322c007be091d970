/*
 * Sends an edited UserProfile to the backend, with no response body expected. updateUserProfile
 * starts the inherited interaction and makeCall builds the Retrofit call; this class also
 * overrides the base network-problem callback so that failures reach the listener's
 * onNetworkProblem as an error message.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.data.networking.ResponseNetworkStateListener;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public class UpdateUserProfileInteractor extends RetrofitInteractor<UserProfile, Void>
    implements MvpProfile.UpdateUserProfileInteractor {

  @Inject
  public UpdateUserProfileInteractor(ApiService apiService) {
    super(apiService);
  }

  /**
   * Takes the narrower ResponseNetworkStateListener so that onNetworkProblem below can cast the
   * listener it is handed back.
   */
  @Override
  public void updateUserProfile(UserProfile userProfile,
      ResponseNetworkStateListener<Void> responseListener) {
    startInteraction(userProfile, responseListener);
  }

  @NotNull
  @Override
  public Call<Void> makeCall(UserProfile userProfile) {
    return getService().updateUserProfile(userProfile);
  }

  /**
   * The cast relies on the listener being a ResponseNetworkStateListener, which
   * updateUserProfile's parameter type ensures for calls started there; a null Throwable is passed
   * on as a null message rather than causing an exception.
   */
  @Override
  public void onNetworkProblem(@Nullable Throwable t,
      ResponseListener<? super Void> responseListener) {
    ((ResponseNetworkStateListener) responseListener).onNetworkProblem(t != null ? t.getMessage() : null);
  }
}
