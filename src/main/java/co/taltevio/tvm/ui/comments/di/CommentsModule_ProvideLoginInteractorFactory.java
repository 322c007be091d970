/*
 * Supplies the LoginMvp.Interactor that the comments screen needs by passing a LoginInteractor
 * from the stored provider through CommentsModule.provideLoginInteractor. Each get repeats this
 * and throws rather than return null.
 */
package co.taltevio.tvm.ui.comments.di;

import co.taltevio.tvm.mvp.interactors.impl.LoginInteractor;
import co.taltevio.tvm.ui.login.LoginMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideLoginInteractorFactory implements Factory<LoginMvp.Interactor> {
  private final CommentsModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public CommentsModule_ProvideLoginInteractorFactory(
      CommentsModule module,
      Provider<LoginInteractor> loginInteractorProvider) {
    // These asserts take effect only with assertions enabled. Otherwise a null module or provider
    // is kept and fails inside get.
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public LoginMvp.Interactor get() {
    // checkNotNull returns the module's result unchanged when it is non-null. A null result
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginInteractor(loginInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginMvp.Interactor> create(
      CommentsModule module,
      Provider<LoginInteractor> loginInteractorProvider) {
    return new CommentsModule_ProvideLoginInteractorFactory(module, loginInteractorProvider);
  }
}
