/*
 * Produces a DashboardInteractor by taking a DashboardInteractorImpl from the injected provider
 * and passing it through MainActivityModule.provideDashboardInteractor, which hands it back
 * unchanged. Nothing is cached here, so each get() asks the provider again.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.DashboardInteractor;
import co.taltevio.tvm.mvp.interactors.impl.DashboardInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideDashboardInteractorFactory implements Factory<DashboardInteractor> {
  private final MainActivityModule module;
  private final Provider<DashboardInteractorImpl> interactorProvider;

  public MainActivityModule_ProvideDashboardInteractorFactory(MainActivityModule module, Provider<DashboardInteractorImpl> interactorProvider) {
    // Assertions run only when the JVM enables them; otherwise a null argument is stored and fails
    // later inside get().
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DashboardInteractor get() {
    return Preconditions.checkNotNull(
        module.provideDashboardInteractor(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardInteractor> create(MainActivityModule module, Provider<DashboardInteractorImpl> interactorProvider) {
    return new MainActivityModule_ProvideDashboardInteractorFactory(module, interactorProvider);
  }
}
