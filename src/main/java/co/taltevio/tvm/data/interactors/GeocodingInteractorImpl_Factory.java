/*
 * Creates GeocodingInteractorImpl objects by reading a GeoApiContext from its provider on every
 * get() and passing it to the constructor. This factory has no members-injection step, so the
 * instance is returned exactly as constructed.
 */
package co.taltevio.tvm.data.interactors;

import com.google.maps.GeoApiContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocodingInteractorImpl_Factory implements Factory<GeocodingInteractorImpl> {
  private final Provider<GeoApiContext> geoApiContextProvider;

  public GeocodingInteractorImpl_Factory(Provider<GeoApiContext> geoApiContextProvider) {
    // Checked only when assertions are enabled.
    assert geoApiContextProvider != null;
    this.geoApiContextProvider = geoApiContextProvider;
  }

  @Override
  public GeocodingInteractorImpl get() {
    return new GeocodingInteractorImpl(geoApiContextProvider.get());
  }

  public static Factory<GeocodingInteractorImpl> create(
      Provider<GeoApiContext> geoApiContextProvider) {
    return new GeocodingInteractorImpl_Factory(geoApiContextProvider);
  }
}
