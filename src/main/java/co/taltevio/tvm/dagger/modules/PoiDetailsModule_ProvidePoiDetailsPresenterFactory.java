/*
 * Produces PoiDetailsPresenter for Dagger by routing a PoiDetailsPresenterImpl from the stored
 * provider through PoiDetailsModule.providePoiDetailsPresenter and null-checking it. create is an
 * equivalent static entry point.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.PoiDetailsPresenter;
import co.taltevio.tvm.mvp.presenters.impl.PoiDetailsPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PoiDetailsModule_ProvidePoiDetailsPresenterFactory implements Factory<PoiDetailsPresenter> {
  private final PoiDetailsModule module;
  private final Provider<PoiDetailsPresenterImpl> poiDetailsPresenterImplProvider;

  public PoiDetailsModule_ProvidePoiDetailsPresenterFactory(
      PoiDetailsModule module,
      Provider<PoiDetailsPresenterImpl> poiDetailsPresenterImplProvider) {
    // Assertions guard nulls only when switched on; without them the failure moves to get.
    assert module != null;
    this.module = module;
    assert poiDetailsPresenterImplProvider != null;
    this.poiDetailsPresenterImplProvider = poiDetailsPresenterImplProvider;
  }

  @Override
  public PoiDetailsPresenter get() {
    // Each call asks the provider again; a null from the module raises NullPointerException with
    // this text.
    return Preconditions.checkNotNull(
        module.providePoiDetailsPresenter(poiDetailsPresenterImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoiDetailsPresenter> create(
      PoiDetailsModule module,
      Provider<PoiDetailsPresenterImpl> poiDetailsPresenterImplProvider) {
    return new PoiDetailsModule_ProvidePoiDetailsPresenterFactory(
        module, poiDetailsPresenterImplProvider);
  }
}
