/*
 * Produces PoiDetailsInteractor for Dagger: get draws a PoiDetailsInteractorImpl from the held
 * provider, passes it through PoiDetailsModule.providePoiDetailsInteractor and null-checks it.
 * Both module and provider are required at construction or via create.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.PoiDetailsInteractor;
import co.taltevio.tvm.mvp.interactors.impl.PoiDetailsInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PoiDetailsModule_ProvidePoiDetailsInteractorFactory implements Factory<PoiDetailsInteractor> {
  private final PoiDetailsModule module;
  private final Provider<PoiDetailsInteractorImpl> poiDetailsInteractorImplProvider;

  public PoiDetailsModule_ProvidePoiDetailsInteractorFactory(
      PoiDetailsModule module,
      Provider<PoiDetailsInteractorImpl> poiDetailsInteractorImplProvider) {
    // Enforced only with assertions enabled; otherwise a null reaches get and fails there.
    assert module != null;
    this.module = module;
    assert poiDetailsInteractorImplProvider != null;
    this.poiDetailsInteractorImplProvider = poiDetailsInteractorImplProvider;
  }

  @Override
  public PoiDetailsInteractor get() {
    // A fresh provider call per get, so sharing depends on the provider; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePoiDetailsInteractor(poiDetailsInteractorImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoiDetailsInteractor> create(
      PoiDetailsModule module,
      Provider<PoiDetailsInteractorImpl> poiDetailsInteractorImplProvider) {
    return new PoiDetailsModule_ProvidePoiDetailsInteractorFactory(
        module, poiDetailsInteractorImplProvider);
  }
}
