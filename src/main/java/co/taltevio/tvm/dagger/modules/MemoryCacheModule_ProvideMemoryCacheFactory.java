/*
 * Supplies MemoryCache by taking a MemoryCacheImpl from implProvider, passing it through
 * MemoryCacheModule.provideMemoryCache and then rejecting a null result.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.helpers.MemoryCache;
import co.taltevio.tvm.helpers.MemoryCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemoryCacheModule_ProvideMemoryCacheFactory implements Factory<MemoryCache> {
  private final MemoryCacheModule module;
  private final Provider<MemoryCacheImpl> implProvider;

  public MemoryCacheModule_ProvideMemoryCacheFactory(MemoryCacheModule module, Provider<MemoryCacheImpl> implProvider) {
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public MemoryCache get() {
    // This factory keeps no instance, so the single object promised by @Singleton on the module
    // method has to come from whatever wraps this factory. Called directly, each get() asks
    // implProvider again.
    return Preconditions.checkNotNull(
        module.provideMemoryCache(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemoryCache> create(MemoryCacheModule module, Provider<MemoryCacheImpl> implProvider) {
    return new MemoryCacheModule_ProvideMemoryCacheFactory(module, implProvider);
  }
}
