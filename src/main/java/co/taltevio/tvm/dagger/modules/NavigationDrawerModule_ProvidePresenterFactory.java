/*
 * Produces NavigationDrawerPresenter for Dagger: get asks the stored provider for a
 * NavigationDrawerPresenterImpl, passes it to NavigationDrawerModule.providePresenter and
 * null-checks the return. Build it through create or the constructor with a module and a provider.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.NavigationDrawerPresenter;
import co.taltevio.tvm.mvp.presenters.impl.NavigationDrawerPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationDrawerModule_ProvidePresenterFactory implements Factory<NavigationDrawerPresenter> {
  private final NavigationDrawerModule module;
  private final Provider<NavigationDrawerPresenterImpl> navigationDrawerPresenterImplProvider;

  public NavigationDrawerModule_ProvidePresenterFactory(
      NavigationDrawerModule module,
      Provider<NavigationDrawerPresenterImpl> navigationDrawerPresenterImplProvider) {
    // Checked only when assertions are on; otherwise a null is accepted here and breaks get later.
    assert module != null;
    this.module = module;
    assert navigationDrawerPresenterImplProvider != null;
    this.navigationDrawerPresenterImplProvider = navigationDrawerPresenterImplProvider;
  }

  @Override
  public NavigationDrawerPresenter get() {
    // Each call performs a new provider lookup, so instance sharing depends on that provider's
    // scope; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(navigationDrawerPresenterImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationDrawerPresenter> create(
      NavigationDrawerModule module,
      Provider<NavigationDrawerPresenterImpl> navigationDrawerPresenterImplProvider) {
    return new NavigationDrawerModule_ProvidePresenterFactory(
        module, navigationDrawerPresenterImplProvider);
  }
}
