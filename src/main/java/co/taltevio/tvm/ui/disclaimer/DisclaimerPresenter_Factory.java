/*
 * Builds a DisclaimerPresenter from three providers: the disclaimer view, a TermsInteractor and
 * Android Resources. Each get call asks all three and passes their values to the presenter
 * constructor, so every call returns a new presenter object. create only wraps the constructor and
 * returns it as a Factory.
 */
package co.taltevio.tvm.ui.disclaimer;

import android.content.res.Resources;

import co.taltevio.tvm.data.interactors.TermsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisclaimerPresenter_Factory implements Factory<DisclaimerPresenter> {
  private final Provider<DisclaimerMvp.View> viewProvider;

  private final Provider<TermsInteractor> termsInteractorProvider;

  private final Provider<Resources> resourcesProvider;

  public DisclaimerPresenter_Factory(
      Provider<DisclaimerMvp.View> viewProvider,
      Provider<TermsInteractor> termsInteractorProvider,
      Provider<Resources> resourcesProvider) {
    // These null checks are Java asserts and are active only with assertions enabled. Otherwise a
    // null provider fails with a NullPointerException inside get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert termsInteractorProvider != null;
    this.termsInteractorProvider = termsInteractorProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DisclaimerPresenter get() {
    // The providers are read in argument order: view, then terms interactor, then resources. The
    // order must match the DisclaimerPresenter constructor parameters.
    return new DisclaimerPresenter(
        viewProvider.get(), termsInteractorProvider.get(), resourcesProvider.get());
  }

  public static Factory<DisclaimerPresenter> create(
      Provider<DisclaimerMvp.View> viewProvider,
      Provider<TermsInteractor> termsInteractorProvider,
      Provider<Resources> resourcesProvider) {
    return new DisclaimerPresenter_Factory(viewProvider, termsInteractorProvider, resourcesProvider);
  }
}
