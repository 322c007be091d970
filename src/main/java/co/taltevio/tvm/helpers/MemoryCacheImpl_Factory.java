/*
 * Dagger factory for MemoryCacheImpl: one shared stateless instance whose get builds a new, empty
 * cache on every call.
 */
package co.taltevio.tvm.helpers;

import dagger.internal.Factory;

public final class MemoryCacheImpl_Factory implements Factory<MemoryCacheImpl> {
  private static final MemoryCacheImpl_Factory INSTANCE = new MemoryCacheImpl_Factory();

  @Override
  public MemoryCacheImpl get() {
    return new MemoryCacheImpl();
  }

  public static Factory<MemoryCacheImpl> create() {
    return INSTANCE;
  }
}
