/*
 * Builds the report damage intro graph from one required module and injects the intro fragment.
 * The view comes from the module, and the presenter implementation is constructed around that view
 * provider. The module exposes the implementation as the presenter interface, and the fragment's
 * members injector receives that presenter provider. Because none of these providers is cached
 * here, every inject call obtains the presenter through the chain again.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.ReportDamageIntroModule;
import co.taltevio.tvm.dagger.modules.ReportDamageIntroModule_ProvidePresenterFactory;
import co.taltevio.tvm.dagger.modules.ReportDamageIntroModule_ProvideViewFactory;
import co.taltevio.tvm.fragments.ReportDamageIntroFragment;
import co.taltevio.tvm.fragments.ReportDamageIntroFragment_MembersInjector;
import co.taltevio.tvm.mvp.presenters.ReportDamageIntroPresenter;
import co.taltevio.tvm.mvp.presenters.impl.ReportDamageIntroPresenterImpl;
import co.taltevio.tvm.mvp.presenters.impl.ReportDamageIntroPresenterImpl_Factory;
import co.taltevio.tvm.mvp.views.ReportDamageIntroView;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReportDamageIntroComponent implements ReportDamageIntroComponent {
  private Provider<ReportDamageIntroView> reportDamageIntroViewProvider;

  private Provider<ReportDamageIntroPresenterImpl> reportDamageIntroPresenterImplProvider;

  private Provider<ReportDamageIntroPresenter> reportDamageIntroPresenterProvider;

  private MembersInjector<ReportDamageIntroFragment> reportDamageIntroFragmentMembersInjector;

  /**
   * The builder has already verified the module, so the assert is only a guard when assertions are
   * switched on.
   */
  private DaggerReportDamageIntroComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider depends on the one assigned above it, so this sequence must stay in order or a
   * factory would receive a null field.
   */
  private void initialize(final Builder builder) {

    this.reportDamageIntroViewProvider =
        ReportDamageIntroModule_ProvideViewFactory.create(builder.module);

    this.reportDamageIntroPresenterImplProvider =
        ReportDamageIntroPresenterImpl_Factory.create(reportDamageIntroViewProvider);

    this.reportDamageIntroPresenterProvider =
        ReportDamageIntroModule_ProvidePresenterFactory.create(
            builder.module, reportDamageIntroPresenterImplProvider);

    this.reportDamageIntroFragmentMembersInjector =
        ReportDamageIntroFragment_MembersInjector.create(reportDamageIntroPresenterProvider);
  }

  @Override
  public void inject(ReportDamageIntroFragment fragment) {
    reportDamageIntroFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ReportDamageIntroModule module;

    private Builder() {}

    /**
     * Refuses to build without a module and throws IllegalStateException naming the module class.
     */
    public ReportDamageIntroComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            ReportDamageIntroModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportDamageIntroComponent(this);
    }

    /**
     * A null module is rejected immediately by checkNotNull; the builder is returned so the calls
     * can be chained.
     */
    public Builder reportDamageIntroModule(ReportDamageIntroModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
