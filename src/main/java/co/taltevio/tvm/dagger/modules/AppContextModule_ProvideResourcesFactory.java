/*
 * Wraps AppContextModule.provideResources as a Factory: each get() takes a Context from the stored
 * provider and returns its Resources through the module, throwing if the result is null.
 */
package co.taltevio.tvm.dagger.modules;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContextModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AppContextModule module;
  private final Provider<Context> contextProvider;

  public AppContextModule_ProvideResourcesFactory(AppContextModule module, Provider<Context> contextProvider) {  
    // These checks run only with assertions enabled, so otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {  
    return Preconditions.checkNotNull(
        module.provideResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(AppContextModule module,
      Provider<Context> contextProvider) {
    return new AppContextModule_ProvideResourcesFactory(module, contextProvider);
  }
}
