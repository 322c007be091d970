package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.networking.rest.interceptors.RequestInterceptor;
import co.taltevio.tvm.utils.ClientLogger;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

@dagger.Module
public class ClientModule {
    @Provides
    @Singleton
    public OkHttpClient provideClient(Integer timeout, ClientLogger logger, Dispatcher dispatcher) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // set the timeout for reading data from the network in seconds
        builder.readTimeout(timeout, TimeUnit.SECONDS);

        // sets the socket connect timeout in seconds
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        // A network interceptor, so it runs on requests that go to the network, not on responses
        // served from cache.
        builder.networkInterceptors().add(new RequestInterceptor());

        // The level is set on the shared logger before it is added, so this client logs nothing
        // until the level is changed.
        logger.setLevel(ClientLogger.Level.NONE);

        // add the logging interceptor
        builder.interceptors().add(logger);
        // The injected singleton Dispatcher means every client built with it shares one request
        // queue and its limits.
        builder.dispatcher(dispatcher);

        // build the client
        return builder.build();
    }
}
