/*
 * Binds the MemoryCache interface to the injected MemoryCacheImpl, marked @Singleton so the
 * component keeps one instance for its lifetime.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.helpers.MemoryCache;
import co.taltevio.tvm.helpers.MemoryCacheImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class MemoryCacheModule {

    @Provides
    @Singleton
    public MemoryCache provideMemoryCache(MemoryCacheImpl impl) {
        return impl;
    }
}
