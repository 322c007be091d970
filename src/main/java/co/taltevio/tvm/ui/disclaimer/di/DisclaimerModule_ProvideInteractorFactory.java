/*
 * Supplies a TermsInteractor by passing a TermsInteractorImpl from the stored provider to
 * DisclaimerModule.provideInteractor, which returns it as the interface type. Each get performs
 * the fetch and module call once and rejects a null result.
 */
package co.taltevio.tvm.ui.disclaimer.di;

import co.taltevio.tvm.data.interactors.TermsInteractor;
import co.taltevio.tvm.data.interactors.TermsInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisclaimerModule_ProvideInteractorFactory implements Factory<TermsInteractor> {
  private final DisclaimerModule module;

  private final Provider<TermsInteractorImpl> termsInteractorImplProvider;

  public DisclaimerModule_ProvideInteractorFactory(
      DisclaimerModule module,
      Provider<TermsInteractorImpl> termsInteractorImplProvider) {
    // These asserts run only with assertions enabled. Otherwise null values are kept and fail
    // later inside get.
    assert module != null;
    this.module = module;
    assert termsInteractorImplProvider != null;
    this.termsInteractorImplProvider = termsInteractorImplProvider;
  }

  @Override
  public TermsInteractor get() {
    // The implementation is fetched first and handed to the module. A null return from
    // provideInteractor becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideInteractor(termsInteractorImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TermsInteractor> create(
      DisclaimerModule module,
      Provider<TermsInteractorImpl> termsInteractorImplProvider) {
    return new DisclaimerModule_ProvideInteractorFactory(module, termsInteractorImplProvider);
  }
}
