/*
 * Supplies the app's ApiService by passing the injected HTTP client, base URL string and converter
 * factory, plus a null fourth argument, to RestUtils.createApiService for the ApiService
 * interface.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.utils.RestUtils;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

@dagger.Module
public class ApiModule {
    @Provides
    @Singleton
    public ApiService provideApiService(OkHttpClient client, String baseUrl, Converter.Factory converterFactory) {
        return RestUtils.createApiService(client, baseUrl, converterFactory, null, ApiService.class);
    }
}
