/*
 * Creates AddPoiPresenter instances for Dagger from three providers held since construction. The
 * get method asks each provider for a value and passes the view, the Google API client interactor
 * and the geocoding interactor, in that order, to the presenter constructor. The static create
 * method is a shorthand for the constructor.
 */
package co.taltevio.tvm.ui.addPoi;

import co.taltevio.tvm.data.interactors.GeocodingInteractor;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPoiPresenter_Factory implements Factory<AddPoiPresenter> {
  private final Provider<AddPoiMvp.View> viewProvider;
  private final Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider;
  private final Provider<GeocodingInteractor> geocodingInteractorProvider;

  public AddPoiPresenter_Factory(Provider<AddPoiMvp.View> viewProvider, Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider, Provider<GeocodingInteractor> geocodingInteractorProvider) {  
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert googleApiClientInteractorProvider != null;
    this.googleApiClientInteractorProvider = googleApiClientInteractorProvider;
    assert geocodingInteractorProvider != null;
    this.geocodingInteractorProvider = geocodingInteractorProvider;
  }

  @Override
  public AddPoiPresenter get() {  
    // Each call builds a new presenter object; the providers decide whether the collaborators it
    // receives are new or reused.
    return new AddPoiPresenter(viewProvider.get(), googleApiClientInteractorProvider.get(), geocodingInteractorProvider.get());
  }

  public static Factory<AddPoiPresenter> create(Provider<AddPoiMvp.View> viewProvider, Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider, Provider<GeocodingInteractor> geocodingInteractorProvider) {  
    return new AddPoiPresenter_Factory(viewProvider, googleApiClientInteractorProvider, geocodingInteractorProvider);
  }

}
