/*
 * Produces PreferenceInteractor for Dagger: get obtains a PreferenceInteractorImpl from the held
 * provider, hands it to PreferenceModule.providePreferenceInteractor and null-checks the return.
 * Build instances through create or the constructor.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.PreferenceInteractor;
import co.taltevio.tvm.mvp.interactors.impl.PreferenceInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvidePreferenceInteractorFactory implements Factory<PreferenceInteractor> {
  private final PreferenceModule module;
  private final Provider<PreferenceInteractorImpl> preferenceInteractorImplProvider;

  public PreferenceModule_ProvidePreferenceInteractorFactory(
      PreferenceModule module,
      Provider<PreferenceInteractorImpl> preferenceInteractorImplProvider) {
    // Asserts apply only with assertions enabled; otherwise null arguments surface as exceptions
    // inside get.
    assert module != null;
    this.module = module;
    assert preferenceInteractorImplProvider != null;
    this.preferenceInteractorImplProvider = preferenceInteractorImplProvider;
  }

  @Override
  public PreferenceInteractor get() {
    // Each call does a new provider lookup, so sharing depends on its scope; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePreferenceInteractor(preferenceInteractorImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceInteractor> create(
      PreferenceModule module,
      Provider<PreferenceInteractorImpl> preferenceInteractorImplProvider) {
    return new PreferenceModule_ProvidePreferenceInteractorFactory(
        module, preferenceInteractorImplProvider);
  }
}
