/*
 * Supplies TokenInteractorImpl instances for dependency injection. Each get constructs a new
 * interactor with an ApiService from the provider and then runs the members injector on it,
 * returning the injected instance.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TokenInteractorImpl_Factory implements Factory<TokenInteractorImpl> {
  private final MembersInjector<TokenInteractorImpl> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public TokenInteractorImpl_Factory(
      MembersInjector<TokenInteractorImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Both checks are asserts, so they only apply when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TokenInteractorImpl get() {
    // Member injection needs an existing object, so the constructor call comes first and its
    // result is what is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new TokenInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<TokenInteractorImpl> create(
      MembersInjector<TokenInteractorImpl> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new TokenInteractorImpl_Factory(membersInjector, apiServiceProvider);
  }
}
