/*
 * Serves MvpProfile.LogoutInteractor by fetching a LogoutInteractor from interactorProvider and
 * passing it through MyProfileModule.provideLogoutInteractor, which returns it unchanged. A null
 * from the module is turned into NullPointerException with the shown message.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.LogoutInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvideLogoutInteractorFactory implements Factory<MvpProfile.LogoutInteractor> {
  private final MyProfileModule module;
  private final Provider<LogoutInteractor> interactorProvider;

  public MyProfileModule_ProvideLogoutInteractorFactory(MyProfileModule module, Provider<LogoutInteractor> interactorProvider) {
    // Assertions are disabled by default, so these checks normally do nothing and a null input
    // only fails once get() runs.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MvpProfile.LogoutInteractor get() {
    return Preconditions.checkNotNull(
        module.provideLogoutInteractor(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpProfile.LogoutInteractor> create(MyProfileModule module, Provider<LogoutInteractor> interactorProvider) {
    return new MyProfileModule_ProvideLogoutInteractorFactory(module, interactorProvider);
  }
}
