/*
 * Issues the logout call, which takes no input and returns no body. Unit fills the generic input
 * slot of RetrofitInteractor.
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

public class LogoutInteractor extends RetrofitInteractor<Unit, Void>
    implements MvpProfile.LogoutInteractor {

  @Inject
  public LogoutInteractor(ApiService service) {
    super(service);
  }

  @NotNull @Override
  public Call<Void> makeCall(Unit aUnit) {
    return getService().logout();
  }

  @Override
  public void logout(ResponseListener<Void> responseListener) {
    // Unit.INSTANCE is the only Unit value, so every logout passes the same placeholder.
    startInteraction(Unit.INSTANCE, responseListener);
  }
}
