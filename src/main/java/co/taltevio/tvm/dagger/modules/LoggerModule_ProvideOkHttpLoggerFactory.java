/*
 * Supplies the ClientLogger built by LoggerModule.provideOkHttpLogger and checks the result, so a
 * null fails at once with a NullPointerException carrying the given message instead of reaching
 * whoever injects it.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.utils.ClientLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerModule_ProvideOkHttpLoggerFactory implements Factory<ClientLogger> {
  private final LoggerModule module;

  public LoggerModule_ProvideOkHttpLoggerFactory(LoggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClientLogger get() {
    // Keeps no instance, so every call goes back to the module.
    return Preconditions.checkNotNull(
        module.provideOkHttpLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClientLogger> create(LoggerModule module) {
    return new LoggerModule_ProvideOkHttpLoggerFactory(module);
  }
}
