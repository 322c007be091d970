/*
 * Adapts DefaultExecutorsModule.provideDispatcher to a Factory that throws if the module returns
 * null.
 */
package co.taltevio.tvm.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Dispatcher;

public final class DefaultExecutorsModule_ProvideDispatcherFactory implements Factory<Dispatcher> {
  private final DefaultExecutorsModule module;

  public DefaultExecutorsModule_ProvideDispatcherFactory(DefaultExecutorsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Dispatcher get() {  
    // Each get() constructs a fresh Dispatcher, since this class stores nothing besides the
    // module.
    return Preconditions.checkNotNull(
        module.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dispatcher> create(DefaultExecutorsModule module) {
    return new DefaultExecutorsModule_ProvideDispatcherFactory(module);
  }
}
