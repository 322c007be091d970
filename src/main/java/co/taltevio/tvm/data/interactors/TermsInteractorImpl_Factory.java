/*
 * Builds TermsInteractorImpl objects by passing an ApiService from the provider to the constructor
 * and then applying the members injector to the result, so constructor injection comes before any
 * field or method injection. create() wraps the constructor and stores both dependencies for later
 * get() calls.
 */
package co.taltevio.tvm.data.interactors;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TermsInteractorImpl_Factory implements Factory<TermsInteractorImpl> {
  private final MembersInjector<TermsInteractorImpl> termsInteractorImplMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public TermsInteractorImpl_Factory(
      MembersInjector<TermsInteractorImpl> termsInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // As assert statements, these checks take effect only with assertions enabled.
    assert termsInteractorImplMembersInjector != null;
    this.termsInteractorImplMembersInjector = termsInteractorImplMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TermsInteractorImpl get() {
    // Each call returns a newly constructed, fully injected interactor.
    return MembersInjectors.injectMembers(
        termsInteractorImplMembersInjector, new TermsInteractorImpl(apiServiceProvider.get()));
  }

  public static Factory<TermsInteractorImpl> create(
      MembersInjector<TermsInteractorImpl> termsInteractorImplMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new TermsInteractorImpl_Factory(termsInteractorImplMembersInjector, apiServiceProvider);
  }
}
