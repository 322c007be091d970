/*
 * Builds ClosePoiInteractorImpl instances in two steps: the constructor receives an ApiService
 * drawn from the provider, then the stored members injector fills in any injectable fields or
 * methods. create() is the static entry point that wires the two dependencies into a factory, and
 * get() may be called repeatedly, once per requested instance.
 */
package co.taltevio.tvm.data.interactors;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClosePoiInteractorImpl_Factory implements Factory<ClosePoiInteractorImpl> {
  private final MembersInjector<ClosePoiInteractorImpl> closePoiInteractorImplMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public ClosePoiInteractorImpl_Factory(
      MembersInjector<ClosePoiInteractorImpl> closePoiInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Enforced only when the JVM runs with assertions enabled; otherwise a null is kept and fails
    // later in get().
    assert closePoiInteractorImplMembersInjector != null;
    this.closePoiInteractorImplMembersInjector = closePoiInteractorImplMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ClosePoiInteractorImpl get() {
    // The constructor runs first, so injected members are not yet set while the constructor
    // executes.
    return MembersInjectors.injectMembers(
        closePoiInteractorImplMembersInjector, new ClosePoiInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<ClosePoiInteractorImpl> create(
      MembersInjector<ClosePoiInteractorImpl> closePoiInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ClosePoiInteractorImpl_Factory(
        closePoiInteractorImplMembersInjector, apiServiceProvider);
  }
}
