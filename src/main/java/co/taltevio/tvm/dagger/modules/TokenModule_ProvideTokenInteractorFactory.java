/*
 * Supplies TokenInteractor to the dependency graph: get() takes a TokenInteractorImpl from the
 * provider, passes it through the module's provideTokenInteractor, and returns it typed as the
 * interface.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.TokenInteractor;
import co.taltevio.tvm.mvp.interactors.impl.TokenInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenModule_ProvideTokenInteractorFactory implements Factory<TokenInteractor> {
  private final TokenModule module;
  private final Provider<TokenInteractorImpl> provider;

  public TokenModule_ProvideTokenInteractorFactory(
      TokenModule module, Provider<TokenInteractorImpl> provider) {
    // These asserts take effect only with assertions enabled. A null argument otherwise shows up
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TokenInteractor get() {
    // Each call goes to provider.get() again, and a null result throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideTokenInteractor(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenInteractor> create(
      TokenModule module, Provider<TokenInteractorImpl> provider) {
    return new TokenModule_ProvideTokenInteractorFactory(module, provider);
  }
}
