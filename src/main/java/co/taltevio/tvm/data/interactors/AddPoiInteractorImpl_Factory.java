/*
 * Supplies AddPoiInteractorImpl objects to the dependency graph: get() takes an ApiService from
 * its provider, hands it to the constructor, and then runs the members injector over the new
 * object before returning it. Any field or method injection on the interactor therefore happens
 * after its constructor has run.
 */
package co.taltevio.tvm.data.interactors;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddPoiInteractorImpl_Factory implements Factory<AddPoiInteractorImpl> {
  private final MembersInjector<AddPoiInteractorImpl> addPoiInteractorImplMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public AddPoiInteractorImpl_Factory(
      MembersInjector<AddPoiInteractorImpl> addPoiInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These checks are Java assert statements, so they reject null only when assertions are
    // enabled on the JVM.
    assert addPoiInteractorImplMembersInjector != null;
    this.addPoiInteractorImplMembersInjector = addPoiInteractorImplMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AddPoiInteractorImpl get() {
    // Each call constructs a fresh interactor, but whether it shares its ApiService depends on the
    // provider passed in.
    return MembersInjectors.injectMembers(
        addPoiInteractorImplMembersInjector, new AddPoiInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<AddPoiInteractorImpl> create(
      MembersInjector<AddPoiInteractorImpl> addPoiInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new AddPoiInteractorImpl_Factory(addPoiInteractorImplMembersInjector, apiServiceProvider);
  }
}
