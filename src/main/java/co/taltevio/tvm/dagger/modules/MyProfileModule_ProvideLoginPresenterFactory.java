/*
 * Yields MvpProfile.Presenter via MyProfileModule.provideLoginPresenter. get() takes a
 * MyProfilePresenter from presenterProvider and the module returns that same object; a null result
 * throws NullPointerException.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpProfile;
import co.taltevio.tvm.mvp.presenters.impl.MyProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvideLoginPresenterFactory implements Factory<MvpProfile.Presenter> {
  private final MyProfileModule module;
  private final Provider<MyProfilePresenter> presenterProvider;

  public MyProfileModule_ProvideLoginPresenterFactory(MyProfileModule module, Provider<MyProfilePresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MvpProfile.Presenter get() {
    // No presenter is held here and each call asks presenterProvider again, so one shared
    // presenter is only possible if that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpProfile.Presenter> create(MyProfileModule module, Provider<MyProfilePresenter> presenterProvider) {
    return new MyProfileModule_ProvideLoginPresenterFactory(module, presenterProvider);
  }
}
