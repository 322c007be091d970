/*
 * Asks the server to delete a profile through ApiService.deleteUserProfile, which takes no
 * arguments, and reports to a Void-typed listener.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

/**
 * Interactor that sends request for deleting user's profile.
 */
public class DeleteUserInteractor extends RetrofitInteractor<Unit, Void> implements
  MvpProfile.DeleteUserInteractor {

  @Inject
  public DeleteUserInteractor(final ApiService service) {
    super(service);
  }

  @Override
  public void deleteUser(final ResponseListener<Void> listener) {
    // The base class needs a parameter value even though the request has none, so Unit.INSTANCE
    // fills the slot and makeCall ignores it.
    startInteraction(Unit.INSTANCE, listener);
  }

  @NotNull
  @Override
  public Call<Void> makeCall(final Unit param) {
    return getService().deleteUserProfile();
  }

}
