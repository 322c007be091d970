/*
 * Builds a MyFriendsPresenter from a view, a GetNearbyTruckersInteractor and a
 * GoogleApiClientInteractor, each taken from its own provider. The three providers are stored as
 * given and read only inside get. Each get creates a new presenter and reads every provider once,
 * in the order view, nearby truckers interactor, API client interactor, which matches the
 * constructor's parameter order.
 */
package co.taltevio.tvm.ui.myFriends;

import co.taltevio.tvm.data.interactors.GetNearbyTruckersInteractor;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFriendsPresenter_Factory implements Factory<MyFriendsPresenter> {
  private final Provider<MyFriendsMvp.View> viewProvider;
  private final Provider<GetNearbyTruckersInteractor> nearbyTruckersInteractorProvider;
  private final Provider<GoogleApiClientInteractor> apiClientInteractorProvider;

  /**
   * As in the other factories, the asserts are the only null checks and apply only when assertions
   * are enabled.
   */
  public MyFriendsPresenter_Factory(Provider<MyFriendsMvp.View> viewProvider, Provider<GetNearbyTruckersInteractor> nearbyTruckersInteractorProvider, Provider<GoogleApiClientInteractor> apiClientInteractorProvider) {  
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert nearbyTruckersInteractorProvider != null;
    this.nearbyTruckersInteractorProvider = nearbyTruckersInteractorProvider;
    assert apiClientInteractorProvider != null;
    this.apiClientInteractorProvider = apiClientInteractorProvider;
  }

  @Override
  public MyFriendsPresenter get() {  
    return new MyFriendsPresenter(viewProvider.get(), nearbyTruckersInteractorProvider.get(), apiClientInteractorProvider.get());
  }

  /**
   * Returns the factory typed as the Factory interface; the effect is the same as calling the
   * constructor.
   */
  public static Factory<MyFriendsPresenter> create(Provider<MyFriendsMvp.View> viewProvider, Provider<GetNearbyTruckersInteractor> nearbyTruckersInteractorProvider, Provider<GoogleApiClientInteractor> apiClientInteractorProvider) {  
    return new MyFriendsPresenter_Factory(viewProvider, nearbyTruckersInteractorProvider, apiClientInteractorProvider);
  }
}
