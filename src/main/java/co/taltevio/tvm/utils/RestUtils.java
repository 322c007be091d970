/*
 * Builds a Retrofit implementation of the given service interface on a caller-supplied
 * OkHttpClient, with an optional converter factory and callback executor.
 */
package co.taltevio.tvm.utils;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class RestUtils {
    private RestUtils() {

    }

    public static <T> T createApiService(OkHttpClient client,
                                         String baseUrl,
                                         Converter.Factory converterFactory,
                                         Executor callbackExecutor,
                                         Class<T> apiInterface) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client);

        // A null converter factory leaves only Retrofit's built-in converters, and a null executor
        // keeps Retrofit's default callback thread.
        if (converterFactory != null) {
            builder.addConverterFactory(converterFactory);
        }

        if (callbackExecutor != null) {
            builder.callbackExecutor(callbackExecutor);
        }

        // A new Retrofit instance is built on every call.
        return builder.build().create(apiInterface);
    }
}
