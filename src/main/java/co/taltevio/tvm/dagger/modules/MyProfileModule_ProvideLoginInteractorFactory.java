/*
 * Yields LoginMvp.Interactor from the profile module. get() obtains a LoginInteractor from
 * interactorProvider, MyProfileModule.provideLoginInteractor returns it unchanged as the
 * interface, and the result is null-checked before use.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.LoginInteractor;
import co.taltevio.tvm.ui.login.LoginMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvideLoginInteractorFactory implements Factory<LoginMvp.Interactor> {
  private final MyProfileModule module;
  private final Provider<LoginInteractor> interactorProvider;

  public MyProfileModule_ProvideLoginInteractorFactory(MyProfileModule module, Provider<LoginInteractor> interactorProvider) {
    // These asserts only fire when the JVM enables assertions; otherwise a null module or provider
    // is kept and fails on the first get().
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoginMvp.Interactor get() {
    return Preconditions.checkNotNull(
        module.provideLoginInteractor(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginMvp.Interactor> create(MyProfileModule module, Provider<LoginInteractor> interactorProvider) {
    return new MyProfileModule_ProvideLoginInteractorFactory(module, interactorProvider);
  }
}
