/*
 * Supplies UpdateUserProfileInteractor instances for dependency injection. Each get constructs a
 * new interactor with the ApiService from the provider, then runs the members injector on it so
 * any injected members are filled, and returns that same instance.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateUserProfileInteractor_Factory implements Factory<UpdateUserProfileInteractor> {
  private final MembersInjector<UpdateUserProfileInteractor> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public UpdateUserProfileInteractor_Factory(
      MembersInjector<UpdateUserProfileInteractor> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Asserts only run with assertions enabled, so a null provider may otherwise pass through and
    // fail inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UpdateUserProfileInteractor get() {
    // The instance must be constructed before members injection can apply to it.
    return MembersInjectors.injectMembers(
        membersInjector, new UpdateUserProfileInteractor(apiServiceProvider.get()));
  }

  public static Factory<UpdateUserProfileInteractor> create(
      MembersInjector<UpdateUserProfileInteractor> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new UpdateUserProfileInteractor_Factory(membersInjector, apiServiceProvider);
  }
}
