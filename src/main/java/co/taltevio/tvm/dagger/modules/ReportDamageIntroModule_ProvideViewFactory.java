/*
 * Serves the view stored in ReportDamageIntroModule to Dagger. Each get() returns whatever
 * provideView() holds, which is the fragment passed to the module's constructor.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.views.ReportDamageIntroView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportDamageIntroModule_ProvideViewFactory
    implements Factory<ReportDamageIntroView> {
  private final ReportDamageIntroModule module;

  public ReportDamageIntroModule_ProvideViewFactory(ReportDamageIntroModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReportDamageIntroView get() {
    // Throws NullPointerException with this message when the module was constructed with a null
    // fragment.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportDamageIntroView> create(ReportDamageIntroModule module) {
    return new ReportDamageIntroModule_ProvideViewFactory(module);
  }
}
