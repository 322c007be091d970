/*
 * Contract for loading the user profiles linked to one place id, delivered as a list.
 */
package co.taltevio.tvm.mvp.interactors;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.UserProfile;

import java.util.List;

public interface PoiUserFriendsInteractor extends BaseInteractor {

  void getUserPoiFriends(String poiId, ResponseListener<List<UserProfile>> listener);

}
