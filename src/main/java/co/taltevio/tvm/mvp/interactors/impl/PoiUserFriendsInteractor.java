/*
 * Loads the user's friends linked to a POI, given the POI id. The class shares its simple name
 * with the interface it implements, so the interface is written with its full package name.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.UserProfile;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class PoiUserFriendsInteractor extends RetrofitInteractor<String, List<UserProfile>>
    implements co.taltevio.tvm.mvp.interactors.PoiUserFriendsInteractor {

  @Inject
  public PoiUserFriendsInteractor(ApiService apiService) {
    super(apiService);
  }

  @Override
  public void getUserPoiFriends(String poiId, ResponseListener<List<UserProfile>> responseListener) {
    // The POI id is the input value that makeCall receives.
    startInteraction(poiId, responseListener);
  }

  @NotNull @Override public Call<List<UserProfile>> makeCall(String poiId) {
    // The id is forwarded unchanged to the service's friends-for-POI call.
    return getService().getUserFriendsForPoi(poiId);
  }
}
