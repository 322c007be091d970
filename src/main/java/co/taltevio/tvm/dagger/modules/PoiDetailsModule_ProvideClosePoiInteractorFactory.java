/*
 * Produces ClosePoiInteractor for Dagger: get takes a ClosePoiInteractorImpl from the stored
 * provider, hands it to PoiDetailsModule.provideClosePoiInteractor and null-checks the result.
 * create builds instances like the constructor.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.data.interactors.ClosePoiInteractor;
import co.taltevio.tvm.data.interactors.ClosePoiInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PoiDetailsModule_ProvideClosePoiInteractorFactory implements Factory<ClosePoiInteractor> {
  private final PoiDetailsModule module;
  private final Provider<ClosePoiInteractorImpl> closePoiInteractorImplProvider;

  public PoiDetailsModule_ProvideClosePoiInteractorFactory(
      PoiDetailsModule module,
      Provider<ClosePoiInteractorImpl> closePoiInteractorImplProvider) {
    // These asserts are skipped unless assertions are enabled, so a null argument then fails in
    // get instead.
    assert module != null;
    this.module = module;
    assert closePoiInteractorImplProvider != null;
    this.closePoiInteractorImplProvider = closePoiInteractorImplProvider;
  }

  @Override
  public ClosePoiInteractor get() {
    // The provider is queried on every call; a null from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideClosePoiInteractor(closePoiInteractorImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClosePoiInteractor> create(
      PoiDetailsModule module,
      Provider<ClosePoiInteractorImpl> closePoiInteractorImplProvider) {
    return new PoiDetailsModule_ProvideClosePoiInteractorFactory(
        module, closePoiInteractorImplProvider);
  }
}
