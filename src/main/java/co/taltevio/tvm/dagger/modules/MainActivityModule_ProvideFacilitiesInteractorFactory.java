/*
 * Builds the FacilitiesInteractor binding. get() pulls a FacilitiesInteractorImpl from
 * interactorProvider and hands it to MainActivityModule.provideFacilitiesInteractor, which returns
 * the same object; a null result is rejected with NullPointerException. This class stores no
 * instance, so the provider decides whether repeated calls share one object.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.FacilitiesInteractor;
import co.taltevio.tvm.mvp.interactors.impl.FacilitiesInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideFacilitiesInteractorFactory implements Factory<FacilitiesInteractor> {
  private final MainActivityModule module;
  private final Provider<FacilitiesInteractorImpl> interactorProvider;

  public MainActivityModule_ProvideFacilitiesInteractorFactory(MainActivityModule module, Provider<FacilitiesInteractorImpl> interactorProvider) {
    // These checks depend on assertions being enabled at runtime; without them a null input only
    // shows up when get() is called.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FacilitiesInteractor get() {
    return Preconditions.checkNotNull(
        module.provideFacilitiesInteractor(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacilitiesInteractor> create(MainActivityModule module, Provider<FacilitiesInteractorImpl> interactorProvider) {
    return new MainActivityModule_ProvideFacilitiesInteractorFactory(module, interactorProvider);
  }
}
