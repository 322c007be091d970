/*
 * Supplies the GetNearbyTruckersInteractor binding to Dagger: each get() asks the injected
 * provider for a GetNearbyTruckersInteractorImpl and passes it to
 * MyFriendsModule.provideInteractor, whose result becomes the interface instance.
 */
package co.taltevio.tvm.ui.myFriends.di;

import co.taltevio.tvm.data.interactors.GetNearbyTruckersInteractor;
import co.taltevio.tvm.data.interactors.GetNearbyTruckersInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyFriendsModule_ProvideInteractorFactory implements Factory<GetNearbyTruckersInteractor> {
  private final MyFriendsModule module;

  private final Provider<GetNearbyTruckersInteractorImpl> providerProvider;

  public MyFriendsModule_ProvideInteractorFactory(
      MyFriendsModule module,
      Provider<GetNearbyTruckersInteractorImpl> providerProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored and
    // fail later, at get().
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public GetNearbyTruckersInteractor get() {
    // Nothing is cached here, so every call pulls a value from the provider; a null from the
    // module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideInteractor(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetNearbyTruckersInteractor> create(
      MyFriendsModule module,
      Provider<GetNearbyTruckersInteractorImpl> providerProvider) {
    return new MyFriendsModule_ProvideInteractorFactory(module, providerProvider);
  }
}
