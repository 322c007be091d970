/*
 * Serves SearchInteractor requests. Each get() obtains a SearchInteractorImpl from
 * interactorProvider and lets MainActivityModule.provideSearchInteractor return it as the
 * interface type. If the module yields null, it throws NullPointerException with the shown
 * message.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.SearchInteractor;
import co.taltevio.tvm.mvp.interactors.impl.SearchInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideSearchInteractorFactory implements Factory<SearchInteractor> {
  private final MainActivityModule module;
  private final Provider<SearchInteractorImpl> interactorProvider;

  public MainActivityModule_ProvideSearchInteractorFactory(MainActivityModule module, Provider<SearchInteractorImpl> interactorProvider) {
    // These checks only act when assertions are enabled; otherwise null inputs are accepted here
    // and break get() later.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SearchInteractor get() {
    return Preconditions.checkNotNull(
        module.provideSearchInteractor(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchInteractor> create(MainActivityModule module, Provider<SearchInteractorImpl> interactorProvider) {
    return new MainActivityModule_ProvideSearchInteractorFactory(module, interactorProvider);
  }
}
