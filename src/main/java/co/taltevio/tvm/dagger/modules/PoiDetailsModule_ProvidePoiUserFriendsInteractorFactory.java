/*
 * Produces the PoiUserFriendsInteractor interface for Dagger: get takes the same-named impl class
 * from the provider, passes it to PoiDetailsModule.providePoiUserFriendsInteractor and null-checks
 * the return. create wraps the constructor.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.PoiUserFriendsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PoiDetailsModule_ProvidePoiUserFriendsInteractorFactory implements Factory<PoiUserFriendsInteractor> {
  private final PoiDetailsModule module;
  /**
   * Fully qualified because the interface and the impl class share the simple name
   * PoiUserFriendsInteractor.
   */
  private final Provider<co.taltevio.tvm.mvp.interactors.impl.PoiUserFriendsInteractor> poiUserFriendsInteractorProvider;

  public PoiDetailsModule_ProvidePoiUserFriendsInteractorFactory(
      PoiDetailsModule module,
      Provider<co.taltevio.tvm.mvp.interactors.impl.PoiUserFriendsInteractor> poiUserFriendsInteractorProvider) {
    assert module != null;
    this.module = module;
    assert poiUserFriendsInteractorProvider != null;
    this.poiUserFriendsInteractorProvider = poiUserFriendsInteractorProvider;
  }

  @Override
  public PoiUserFriendsInteractor get() {
    // The provider runs on every call; a null from the module throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.providePoiUserFriendsInteractor(poiUserFriendsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoiUserFriendsInteractor> create(
      PoiDetailsModule module,
      Provider<co.taltevio.tvm.mvp.interactors.impl.PoiUserFriendsInteractor> poiUserFriendsInteractorProvider) {
    return new PoiDetailsModule_ProvidePoiUserFriendsInteractorFactory(
        module, poiUserFriendsInteractorProvider);
  }
}
