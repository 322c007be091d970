/*
 * Wraps AppContextModule.provideGeoApiContext as a Factory: get() obtains a Context from the
 * stored provider, passes it to the module and throws if the module returns null.
 */
package co.taltevio.tvm.dagger.modules;

import android.content.Context;

import com.google.maps.GeoApiContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContextModule_ProvideGeoApiContextFactory implements Factory<GeoApiContext> {
  private final AppContextModule module;
  private final Provider<Context> contextProvider;

  public AppContextModule_ProvideGeoApiContextFactory(AppContextModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoApiContext get() {  
    // Nothing is cached here, so each call builds a new GeoApiContext and repeats the
    // system-property lookup and the reflective base-URL setup.
    return Preconditions.checkNotNull(
        module.provideGeoApiContext(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeoApiContext> create(AppContextModule module,
      Provider<Context> contextProvider) {
    return new AppContextModule_ProvideGeoApiContextFactory(module, contextProvider);
  }
}
