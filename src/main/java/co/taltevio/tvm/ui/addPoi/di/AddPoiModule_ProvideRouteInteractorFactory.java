/*
 * Produces a GeocodingInteractor for Dagger by passing a GeocodingInteractorImpl from its provider
 * into AddPoiModule.provideRouteInteractor and returning that method's result. The module is fixed
 * at construction, and the implementation is requested on each call.
 */
package co.taltevio.tvm.ui.addPoi.di;

import co.taltevio.tvm.data.interactors.GeocodingInteractor;
import co.taltevio.tvm.data.interactors.GeocodingInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPoiModule_ProvideRouteInteractorFactory implements Factory<GeocodingInteractor> {
  private final AddPoiModule module;
  private final Provider<GeocodingInteractorImpl> geocodingInteractorImplProvider;

  public AddPoiModule_ProvideRouteInteractorFactory(AddPoiModule module, Provider<GeocodingInteractorImpl> geocodingInteractorImplProvider) {  
    assert module != null;
    this.module = module;
    assert geocodingInteractorImplProvider != null;
    this.geocodingInteractorImplProvider = geocodingInteractorImplProvider;
  }

  @Override
  public GeocodingInteractor get() {  
    // A new value is taken from the provider on every get call, and a null returned by
    // provideRouteInteractor raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRouteInteractor(geocodingInteractorImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeocodingInteractor> create(AddPoiModule module, Provider<GeocodingInteractorImpl> geocodingInteractorImplProvider) {  
    return new AddPoiModule_ProvideRouteInteractorFactory(module, geocodingInteractorImplProvider);
  }

}
