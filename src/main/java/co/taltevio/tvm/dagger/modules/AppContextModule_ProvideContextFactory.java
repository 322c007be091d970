/*
 * Dagger factory that supplies a Context by calling AppContextModule.provideContext on every get,
 * keeping no instance itself.
 */
package co.taltevio.tvm.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module again, which returns the application instance.
 */
public final class AppContextModule_ProvideContextFactory implements Factory<Context> {
  private final AppContextModule module;

  public AppContextModule_ProvideContextFactory(AppContextModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppContextModule module) {
    return new AppContextModule_ProvideContextFactory(module);
  }
}
