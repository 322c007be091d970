/*
 * Supplies UserProfileInteractor instances for dependency injection. Every get builds a new
 * interactor from the ApiService provider and passes it through the members injector, which fills
 * any injected members and returns the same object.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserProfileInteractor_Factory implements Factory<UserProfileInteractor> {
  private final MembersInjector<UserProfileInteractor> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public UserProfileInteractor_Factory(
      MembersInjector<UserProfileInteractor> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These are asserts, so they only take effect when Java assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserProfileInteractor get() {
    // Construction has to precede members injection, since the injector works on an existing
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector, new UserProfileInteractor(apiServiceProvider.get()));
  }

  public static Factory<UserProfileInteractor> create(
      MembersInjector<UserProfileInteractor> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new UserProfileInteractor_Factory(membersInjector, apiServiceProvider);
  }
}
