/*
 * Supplies the DisclaimerMvp.Presenter by passing a DisclaimerPresenter from the stored provider
 * through DisclaimerModule.providePresenter. DisclaimerPresenter_Factory implements the provider
 * type taken here. With it, each get builds a new presenter before the module returns it.
 */
package co.taltevio.tvm.ui.disclaimer.di;

import co.taltevio.tvm.ui.disclaimer.DisclaimerMvp;
import co.taltevio.tvm.ui.disclaimer.DisclaimerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisclaimerModule_ProvidePresenterFactory implements Factory<DisclaimerMvp.Presenter> {
  private final DisclaimerModule module;

  private final Provider<DisclaimerPresenter> disclaimerPresenterProvider;

  public DisclaimerModule_ProvidePresenterFactory(
      DisclaimerModule module,
      Provider<DisclaimerPresenter> disclaimerPresenterProvider) {
    // These checks use assert, so they are skipped unless assertions are enabled. A null argument
    // then fails only when get runs.
    assert module != null;
    this.module = module;
    assert disclaimerPresenterProvider != null;
    this.disclaimerPresenterProvider = disclaimerPresenterProvider;
  }

  @Override
  public DisclaimerMvp.Presenter get() {
    // checkNotNull passes a non-null presenter through unchanged. A null from providePresenter
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(disclaimerPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DisclaimerMvp.Presenter> create(
      DisclaimerModule module,
      Provider<DisclaimerPresenter> disclaimerPresenterProvider) {
    return new DisclaimerModule_ProvidePresenterFactory(module, disclaimerPresenterProvider);
  }
}
