/*
 * Exposes the MainActivityView that MainActivityModule was constructed with. get() null-checks it,
 * so a module built with a null activity fails here with NullPointerException. The static proxy
 * reads the same value without that check.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.views.MainActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvidesMainActivityViewFactory implements Factory<MainActivityView> {
  private final MainActivityModule module;

  public MainActivityModule_ProvidesMainActivityViewFactory(MainActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainActivityView get() {
    return Preconditions.checkNotNull(
        module.providesMainActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainActivityView> create(MainActivityModule module) {
    return new MainActivityModule_ProvidesMainActivityViewFactory(module);
  }

  /** Proxies {@link MainActivityModule#providesMainActivityView()}. */
  public static MainActivityView proxyProvidesMainActivityView(MainActivityModule instance) {
    // Returns the module's stored view, which is the same object on every call for a given module.
    return instance.providesMainActivityView();
  }
}
