/*
 * Produces the profile screen's MvpProfile.UserProfileInteractor from MyTruckModule, which also
 * binds it: get takes a UserProfileInteractor from the provider, passes it to
 * provideUserProfileInteractor and null-checks it. create wraps the constructor.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.UserProfileInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTruckModule_ProvideUserProfileInteractorFactory implements Factory<MvpProfile.UserProfileInteractor> {
  private final MyTruckModule module;
  private final Provider<UserProfileInteractor> userProfileInteractorProvider;

  public MyTruckModule_ProvideUserProfileInteractorFactory(
      MyTruckModule module,
      Provider<UserProfileInteractor> userProfileInteractorProvider) {
    // Only effective with assertions enabled; without them, null arguments are kept and fail on
    // the first get.
    assert module != null;
    this.module = module;
    assert userProfileInteractorProvider != null;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
  }

  @Override
  public MvpProfile.UserProfileInteractor get() {
    // The provider is called each time; if the module returns null, NullPointerException is thrown
    // with this text.
    return Preconditions.checkNotNull(
        module.provideUserProfileInteractor(userProfileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpProfile.UserProfileInteractor> create(
      MyTruckModule module,
      Provider<UserProfileInteractor> userProfileInteractorProvider) {
    return new MyTruckModule_ProvideUserProfileInteractorFactory(
        module, userProfileInteractorProvider);
  }
}
