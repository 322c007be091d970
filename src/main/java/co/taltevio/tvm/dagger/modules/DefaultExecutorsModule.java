/*
 * Supplies an OkHttp Dispatcher with default settings, marked @Singleton for the component.
 */
package co.taltevio.tvm.dagger.modules;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Dispatcher;

@dagger.Module
public class DefaultExecutorsModule {
    @Provides
    @Singleton
    public Dispatcher provideDispatcher() {
        return new Dispatcher();
    }
}
