/*
 * Lets Dagger obtain the report-damage intro presenter. get() asks the injected provider for a
 * ReportDamageIntroPresenterImpl, passes it through the module's providePresenter, and returns it
 * as the ReportDamageIntroPresenter interface. The static create method builds one from a module
 * and a provider.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.ReportDamageIntroPresenter;
import co.taltevio.tvm.mvp.presenters.impl.ReportDamageIntroPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportDamageIntroModule_ProvidePresenterFactory
    implements Factory<ReportDamageIntroPresenter> {
  private final ReportDamageIntroModule module;

  private final Provider<ReportDamageIntroPresenterImpl> presenterProvider;

  public ReportDamageIntroModule_ProvidePresenterFactory(
      ReportDamageIntroModule module, Provider<ReportDamageIntroPresenterImpl> presenterProvider) {
    // These checks run only when the JVM has assertions enabled. Without -ea, a null module or
    // provider surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReportDamageIntroPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportDamageIntroPresenter> create(
      ReportDamageIntroModule module,
      Provider<ReportDamageIntroPresenterImpl> presenterProvider) {
    return new ReportDamageIntroModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
