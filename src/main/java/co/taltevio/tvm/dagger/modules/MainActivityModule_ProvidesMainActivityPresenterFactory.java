/*
 * Supplies MainActivityPresenter through two routes. get() pulls a MainActivityPresenterImpl from
 * presenterProvider, passes it to MainActivityModule.providesMainActivityPresenter and null-checks
 * the returned value. The static proxy calls the same module method on a caller-supplied instance
 * and presenter. Neither route stores anything, so sharing depends on the provider or the caller.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.MainActivityPresenter;
import co.taltevio.tvm.mvp.presenters.impl.MainActivityPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesMainActivityPresenterFactory implements Factory<MainActivityPresenter> {
  private final MainActivityModule module;
  private final Provider<MainActivityPresenterImpl> presenterProvider;

  public MainActivityModule_ProvidesMainActivityPresenterFactory(MainActivityModule module, Provider<MainActivityPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.providesMainActivityPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainActivityPresenter> create(MainActivityModule module, Provider<MainActivityPresenterImpl> presenterProvider) {
    return new MainActivityModule_ProvidesMainActivityPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link MainActivityModule#providesMainActivityPresenter(MainActivityPresenterImpl)}. */
  public static MainActivityPresenter proxyProvidesMainActivityPresenter(MainActivityModule instance, MainActivityPresenterImpl presenter) {
    // Unlike get(), no null check is applied here, so whatever the module returns is passed
    // straight back.
    return instance.providesMainActivityPresenter(presenter);
  }
}
