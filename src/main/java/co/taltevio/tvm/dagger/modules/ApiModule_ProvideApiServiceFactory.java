/*
 * Adapts ApiModule.provideApiService to Dagger's Factory interface. It holds the module and one
 * Provider per parameter, and each get() pulls values from those providers, forwards them to the
 * module method and rejects a null result.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<Converter.Factory> converterFactoryProvider;

  public ApiModule_ProvideApiServiceFactory(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ApiService get() {  
    // Each call resolves the client, base URL and converter factory again and calls the module
    // again; nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideApiService(clientProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(ApiModule module, Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new ApiModule_ProvideApiServiceFactory(module, clientProvider, baseUrlProvider, converterFactoryProvider);
  }
}
